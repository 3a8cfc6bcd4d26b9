/*
 * Holds one narration paragraph and an edit flag; the flag starts false until setEdit changes it
 * and does not depend on the text.
 */
package com.mg.aiway.network.bean;

/**
 * 影视解说的一段文案及其是否处于编辑状态。
 */
public class MovieContentBean {
    private String content;
    private boolean edit;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
