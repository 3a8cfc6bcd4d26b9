/*
 * Describes one article type with a name, an id, text content, a selected icon, an unselected icon
 * and a list of strings, and makes it Parcelable. The Parcel layout mixes strings, an int and a
 * string list. Each read call must therefore use the matching readString, readInt or
 * createStringArrayList at the same position as writeToParcel.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleTypeBean implements Parcelable {

    private String name;
    private int id;
    private String content;
    private String unSelectIcon;
    private String selectIcon;
    private List<String> list;
    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSelectIcon() {
        return selectIcon;
    }

    public String getUnSelectIcon() {
        return unSelectIcon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectIcon(String selectIcon) {
        this.selectIcon = selectIcon;
    }

    public void setUnSelectIcon(String unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }
    public ArticleTypeBean() {

    }

    /**
     * The order is name, id, content, unSelectIcon, selectIcon, list; reading id with readString
     * instead of readInt would shift every later field.
     */
    protected ArticleTypeBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
        content = in.readString();
        unSelectIcon = in.readString();
        selectIcon = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list, so
        // callers of getList must still check for null.
        list = in.createStringArrayList();
    }

    public static final Creator<ArticleTypeBean> CREATOR = new Creator<ArticleTypeBean>() {
        @Override
        public ArticleTypeBean createFromParcel(Parcel in) {
            return new ArticleTypeBean(in);
        }

        @Override
        public ArticleTypeBean[] newArray(int size) {
            return new ArticleTypeBean[size];
        }
    };

    /**
     * Refills an existing instance and must keep the same order as the constructor above.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        id = in.readInt();
        content = in.readString();
        unSelectIcon = in.readString();
        selectIcon = in.readString();
        list = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(unSelectIcon);
        dest.writeString(selectIcon);
        // Writes the list size and then each string, so an empty list comes back empty.
        dest.writeStringList(list);
    }
}
