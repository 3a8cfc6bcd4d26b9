/*
 * Extends the list item with the fields of an assistant tool and parcels them after the parent's
 * fields. The Parcel constructor calls super(in) first and then reads name, subName, desc, system
 * and questionList in the same order that writeToParcel writes them after super.writeToParcel, so
 * the two must stay in step. Its own CREATOR hides the parent's, so unparcelling through
 * ToolsBean.CREATOR yields a ToolsBean.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;

import java.util.List;

/**
 * AI 助手工具（sort_assistant.data、1018 secondCategoryXzy）。name/subName 为名称与副标题，
 * system 为对话的系统提示，desc 与 questionList 为示例问题区的说明和问题。
 */
public class ToolsBean extends TextBean {
    public String name;
    public String subName;
    public String desc;
    public String system;
    public List<TextBean> questionList;

    public ToolsBean() {
    }

    protected ToolsBean(Parcel in) {
        super(in);
        name = in.readString();
        subName = in.readString();
        desc = in.readString();
        system = in.readString();
        // Questions come back as plain TextBean through TextBean.CREATOR. A null list written by
        // writeTypedList is read back as null, not as an empty list.
        questionList = in.createTypedArrayList(TextBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(subName);
        dest.writeString(desc);
        dest.writeString(system);
        dest.writeTypedList(questionList);
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getDesc() {
        return desc;
    }

    public String getSystem() {
        return system;
    }

    public List<TextBean> getQuestionList() {
        return questionList;
    }

    public static final Creator<ToolsBean> CREATOR = new Creator<ToolsBean>() {
        @Override
        public ToolsBean createFromParcel(Parcel in) {
            return new ToolsBean(in);
        }

        @Override
        public ToolsBean[] newArray(int size) {
            return new ToolsBean[size];
        }
    };
}
