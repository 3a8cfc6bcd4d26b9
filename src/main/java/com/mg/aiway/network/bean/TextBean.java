/*
 * Holds one list item and lets it travel between Android components as a Parcelable, optionally
 * carrying a second item in mTextBean. The public constructors chain into one another, and each
 * sets only some fields while the rest keep their Java defaults (0, null, false). The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. ToolsBean appends
 * its own fields after these, so reordering or inserting a field here breaks both classes.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 列表项：id、标题、说明文字、图标（资源 id、资源名或网址）与选中状态。mTextBean 为成对显示的第二项。
 */
public class TextBean implements Parcelable {
    public int id;
    public String title;
    public String text;
    public String content;
    public int imgId;
    public int imgId2;
    public String imgIdKey;
    public String imgUrl;
    public boolean selected;
    public int type;
    public boolean hotType;
    public int orderNum;
    public String firstContent;
    public String secondContent;
    /**
     * Parcelled recursively through the nested item's own writeToParcel. A null pair is written as
     * a null marker and read back as null.
     */
    public TextBean mTextBean;

    public TextBean() {
    }

    public TextBean(int id, String title, int imgId) {
        this.id = id;
        this.title = title;
        this.imgId = imgId;
    }

    public TextBean(int id, String title, int imgId, TextBean mTextBean) {
        this(id, title, imgId);
        this.mTextBean = mTextBean;
    }

    public TextBean(int id, String title, int imgId, boolean selected, TextBean mTextBean) {
        this(id, title, imgId, mTextBean);
        this.selected = selected;
    }

    public TextBean(int id, String title, int imgId, int imgId2) {
        this(id, title, imgId);
        this.imgId2 = imgId2;
    }

    public TextBean(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public TextBean(int id, String title, String text, int imgId) {
        this(id, title, text);
        this.imgId = imgId;
    }

    /**
     * Delegates to the (id, title, text, imgId) constructor; only the order of the parameters
     * differs.
     */
    public TextBean(String title, String text, int id, int imgId) {
        this(id, title, text, imgId);
    }

    /**
     * Sets only id, title and selected; text and imgId stay null and 0.
     */
    public TextBean(String title, int id, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public void toggleSelected() {
        selected = !selected;
    }

    protected TextBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        text = in.readString();
        content = in.readString();
        imgId = in.readInt();
        imgId2 = in.readInt();
        imgIdKey = in.readString();
        imgUrl = in.readString();
        // Each boolean travels as one byte, and any nonzero value reads as true, matching the 1/0
        // written in writeToParcel.
        selected = in.readByte() != 0;
        type = in.readInt();
        hotType = in.readByte() != 0;
        orderNum = in.readInt();
        firstContent = in.readString();
        secondContent = in.readString();
        // The class loader is passed so that the nested item's CREATOR can be found when it is
        // read back.
        mTextBean = in.readParcelable(TextBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(content);
        dest.writeInt(imgId);
        dest.writeInt(imgId2);
        dest.writeString(imgIdKey);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(type);
        dest.writeByte((byte) (hotType ? 1 : 0));
        dest.writeInt(orderNum);
        dest.writeString(firstContent);
        dest.writeString(secondContent);
        // Must stay last so that the read order in the Parcel constructor matches; the flags are
        // passed on to the nested item.
        dest.writeParcelable(mTextBean, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };
}
