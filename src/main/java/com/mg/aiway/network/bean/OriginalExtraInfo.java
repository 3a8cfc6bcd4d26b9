/*
 * Option whose text, image resource id and change type are fixed at construction; only the select
 * flag can change afterward.
 */
package com.mg.aiway.network.bean;

/**
 * 改写强度选项：文字、图标、改写类型与是否选中。
 */
public class OriginalExtraInfo {
    private String extraText;
    private int imgId;
    private int changeType;
    private boolean select;

    /**
     * Passes select as false, so options built this way start unselected.
     */
    public OriginalExtraInfo(String extraText, int imgId, int changeType) {
        this(extraText, imgId, changeType, false);
    }

    public OriginalExtraInfo(String extraText, int imgId, int changeType, boolean select) {
        this.extraText = extraText;
        this.imgId = imgId;
        this.changeType = changeType;
        this.select = select;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getImgId() {
        return imgId;
    }

    public int getChangeType() {
        return changeType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
