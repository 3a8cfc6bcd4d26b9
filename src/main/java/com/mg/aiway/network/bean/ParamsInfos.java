/*
 * Request parameters shared by writing tasks and third-party login, made Parcelable so they can
 * travel in an Intent or Bundle. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order and format. A new field needs the same
 * position in both. conditionsMap goes out with a size prefix, where -1 marks null.
 */
package com.mg.aiway.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：写作任务（content、promptId、conditions 或 conditionsMap、改写类型与强度）
 * 以及第三方登录字段（authtype…authunionid）。
 */
public class ParamsInfos implements Parcelable {
    public String content;
    public String promptId;
    public List<String> conditions;
    public Map<String, String> conditionsMap;
    public String changeType;
    public boolean isSecProduce;
    public int intensity;

    public String authtype;
    public String authname;
    public String authpassword;
    public String name;
    public String sex;
    public String qq;
    public String telephone;
    public String weixin;
    public String email;
    public String photo;
    public String authunionid;

    public ParamsInfos() {
    }

    protected ParamsInfos(Parcel in) {
        content = in.readString();
        promptId = in.readString();
        // Reads the list written by writeStringList; a list that was null is read back as null.
        conditions = in.createStringArrayList();
        // A negative size means the map was null when written, and 0 gives an empty map; for size
        // 2 the loop reads four strings as two key-value pairs.
        int size = in.readInt();
        if (size >= 0) {
            conditionsMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                conditionsMap.put(in.readString(), in.readString());
            }
        }
        changeType = in.readString();
        // The boolean was written as one byte, 1 or 0.
        isSecProduce = in.readByte() != 0;
        intensity = in.readInt();
        authtype = in.readString();
        authname = in.readString();
        authpassword = in.readString();
        name = in.readString();
        sex = in.readString();
        qq = in.readString();
        telephone = in.readString();
        weixin = in.readString();
        email = in.readString();
        photo = in.readString();
        authunionid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(promptId);
        dest.writeStringList(conditions == null ? null : new ArrayList<>(conditions));
        if (conditionsMap == null) {
            dest.writeInt(-1);
        } else {
            // Each entry goes out as key then value, matching the paired reads in the constructor;
            // entries are put back by key, so iteration order does not matter.
            dest.writeInt(conditionsMap.size());
            for (Map.Entry<String, String> e : conditionsMap.entrySet()) {
                dest.writeString(e.getKey());
                dest.writeString(e.getValue());
            }
        }
        dest.writeString(changeType);
        dest.writeByte((byte) (isSecProduce ? 1 : 0));
        dest.writeInt(intensity);
        dest.writeString(authtype);
        dest.writeString(authname);
        dest.writeString(authpassword);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(qq);
        dest.writeString(telephone);
        dest.writeString(weixin);
        dest.writeString(email);
        dest.writeString(photo);
        dest.writeString(authunionid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ParamsInfos> CREATOR = new Creator<ParamsInfos>() {
        @Override
        public ParamsInfos createFromParcel(Parcel in) {
            return new ParamsInfos(in);
        }

        @Override
        public ParamsInfos[] newArray(int size) {
            return new ParamsInfos[size];
        }
    };
}
