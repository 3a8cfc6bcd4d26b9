/*
 * Reply with a status string and a list of MovieTypeBean options, readable only through getters.
 */
package com.mg.aiway.network.bean;

import java.util.List;

/**
 * 影视解说类型（1130）：status 与类型列表。
 */
public class MovieTextTypeResult {
    private String status;
    private List<MovieTypeBean> types;

    public String getStatus() {
        return status;
    }

    public List<MovieTypeBean> getTypes() {
        return types;
    }
}
