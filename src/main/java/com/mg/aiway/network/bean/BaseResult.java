/*
 * Minimal Serializable result holding a status and a descinfo message.
 */
package com.mg.aiway.network.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public String status;
    public String descinfo;
}
