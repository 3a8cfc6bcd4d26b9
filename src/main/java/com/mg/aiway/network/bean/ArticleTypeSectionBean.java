/*
 * Row model for a sectioned list of article categories, where header rows and item rows share one
 * class and the JSectionEntity base tells them apart through isHeader. Each row carries main and
 * sub ids and names plus a selected flag. The whole state, including both flags, goes into and out
 * of a Parcel.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ArticleTypeSectionBean extends JSectionEntity implements Parcelable {
    /**
     * Sets only subName; the ids stay 0, mainName stays null and both flags stay false, so a
     * caller building a header must also call setHeader(true).
     */
    public ArticleTypeSectionBean(String sub_category_name) {
        this.subName = sub_category_name;
    }

    private boolean isHeader = false;
    private boolean selected = false;
    private int mainId;
    private int subId;
    private String mainName;
    private String subName;
    public int getMainId() {
        return mainId;
    }

    public String getMainName() {
        return mainName;
    }

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }

    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
    /**
     * Overrides the library hook that separates header rows from ordinary rows; its value comes
     * only from setHeader or from a Parcel.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public ArticleTypeSectionBean() {

    }

    /**
     * The field order is mainId, subId, mainName, subName, isHeader, selected; each boolean
     * arrives as a single byte, and any nonzero byte counts as true.
     */
    protected ArticleTypeSectionBean(Parcel in) {
        mainId = in.readInt();
        subId = in.readInt();
        mainName = in.readString();
        subName = in.readString();
        isHeader = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<ArticleTypeSectionBean> CREATOR = new Creator<ArticleTypeSectionBean>() {
        @Override
        public ArticleTypeSectionBean createFromParcel(Parcel in) {
            return new ArticleTypeSectionBean(in);
        }

        @Override
        public ArticleTypeSectionBean[] newArray(int size) {
            return new ArticleTypeSectionBean[size];
        }
    };

    /**
     * Refills this instance in the same order as the constructor above.
     */
    public void readFromParcel(Parcel in) {
        mainId = in.readInt();
        subId = in.readInt();
        mainName = in.readString();
        subName = in.readString();
        isHeader = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mainId);
        dest.writeInt(subId);
        dest.writeString(mainName);
        dest.writeString(subName);
        // Each boolean is stored as one byte, 1 for true and 0 for false, to match the != 0 test
        // on read.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
