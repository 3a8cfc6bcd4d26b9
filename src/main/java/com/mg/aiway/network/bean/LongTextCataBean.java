/*
 * Section holder with a title and body text, set through setters and read through the public
 * fields.
 */
package com.mg.aiway.network.bean;

/**
 * 长文本目录的一节。
 */
public class LongTextCataBean {
    public String title;
    public String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
