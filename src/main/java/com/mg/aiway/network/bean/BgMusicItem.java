/*
 * One background music track as Serializable public strings: url, id, md5, name, score and size.
 */
package com.mg.aiway.network.bean;

import java.io.Serializable;

public class BgMusicItem implements Serializable{
    private static final long serialVersionUID = 1;
    public String url;
    public String id;
    public String md5;
    public String name;
    public String score;
    public String size;
}
