/*
 * Carries one article sample with its ids, title, description, content and creation time, and can
 * be passed between Android components as a Parcelable. Gson maps the snake-case JSON keys
 * main_id, sub_id, title_name and create_time through @SerializedName, and the other fields match
 * by their own names. writeToParcel, the Parcel constructor and readFromParcel all use the same
 * order of eight strings, so any change must be made in all three at once.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleSampleInfo implements Parcelable{

    private String id;
    @SerializedName("main_id")
    private String mainId;
    @SerializedName("sub_id")
    private String subId;
    @SerializedName("title_name")
    private String titleName;
    private String description;
    private String hid;
    private String content;
    @SerializedName("create_time")
    private String createTime;



    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getHid() {
        return hid;
    }

    public String getId() {
        return id;
    }

    public String getMainId() {
        return mainId;
    }

    public String getSubId() {
        return subId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public ArticleSampleInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote, with createTime before content; swapping
     * them on one side only would put the article body into createTime.
     */
    protected ArticleSampleInfo(Parcel in) {
        id = in.readString();
        mainId = in.readString();
        subId = in.readString();
        titleName = in.readString();
        description = in.readString();
        hid = in.readString();
        createTime = in.readString();
        content = in.readString();
    }

    /**
     * The static factory Android requires to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ArticleSampleInfo> CREATOR = new Creator<ArticleSampleInfo>() {
        @Override
        public ArticleSampleInfo createFromParcel(Parcel in) {
            return new ArticleSampleInfo(in);
        }

        @Override
        public ArticleSampleInfo[] newArray(int size) {
            return new ArticleSampleInfo[size];
        }
    };

    /**
     * Overwrites every field of an existing instance from a Parcel, in the same order as the
     * constructor above.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        mainId = in.readString();
        subId = in.readString();
        titleName = in.readString();
        description = in.readString();
        hid = in.readString();
        createTime = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mainId);
        dest.writeString(subId);
        dest.writeString(titleName);
        dest.writeString(description);
        dest.writeString(hid);
        dest.writeString(createTime);
        dest.writeString(content);
    }
}
