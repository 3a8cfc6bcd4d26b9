/*
 * Plain holder for one drawing style: a numeric id, a title and an image address, each read
 * through a getter.
 */
package com.mg.aiway.network.bean;

/**
 * 绘画风格（1018 txImgStyle）。
 */
public class TxImgStyleBean {
    public int styleId;
    public String title;
    public String url;

    public int getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
