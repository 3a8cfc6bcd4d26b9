/*
 * Serializable quota and membership state for a user, with every count, limit and date held as a
 * string. Six fields take JSON keys that differ from their names through @SerializedName; for
 * example, ainum maps to aiWriteNum. The textlength list nests further ConsumeInfo records.
 */
package com.mg.aiway.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo implements Serializable {
    public String userid;
    public String freetextnum;
    public String freetextsize;
    public String viptextnum;
    public String viptextsize;
    public String deladsnew;
    public String isshowtext;
    public String status;
    public String descinfo;
    public String coins;
    public String coinsupdateindex;
    public String vipStatus;
    public String vipDays;
    public String svipDays;
    public String time;
    public String vipendtime;
    public String svipendtime;
    public String isinsvip;
    public String sviptextnumMonth;
    public String viptextnumMonth;
    public String sviplimit;
    public String viplimit;
    public String upsvipmonths;

    /**
     * Used counts and limits are strings, so remaining quota needs parsing; for example,
     * originalLimit "10" minus originalNum "3" gives 7.
     */
    @SerializedName("originalnum")
    public String originalNum; // 我已使用了多少免费额度

    @SerializedName("seniornum")
    public String seniorNum; //我已使用了多少vip额度

    @SerializedName("ainum")
    public String aiWriteNum; //我已使用了多少AI写作vip额度

    @SerializedName("originallimit")
    public String originalLimit; //我可使用多少免费额度

    @SerializedName("seniorlimit")
    public String seniorLimit; //我可使用多少vip额度

    @SerializedName("ailimit")
    public String aiWriteLimit; //我可使用多少AI写作vip额度
    public List<ConsumeInfo> textlength;

}
