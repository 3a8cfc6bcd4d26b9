/*
 * Wraps one private SharedPreferences file, "common_setting", behind a singleton created on first
 * use. Every setter writes with apply(), which updates the in-memory values at once and writes to
 * disk in the background, so a getter right after a setter already sees the new value. The
 * constructor opens the file through BaseApplication.getInstance(), so instance() needs the
 * application to be set up first.
 */
package com.mg.aiway.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.aiway.BaseApplication;

/**
 * 持久化的应用设置（会员状态、各功能额度、每日首次标记等）
 */
public class CommonSetting {
    /**
     * volatile so that threads passing the unlocked null check in instance() see a fully
     * constructed object.
     */
    private static volatile CommonSetting instance;
    private final SharedPreferences sp;

    private CommonSetting() {
        sp = BaseApplication.getInstance().getSharedPreferences("common_setting", Context.MODE_PRIVATE);
    }

    public static CommonSetting instance() {
        if (instance == null) {
            synchronized (CommonSetting.class) {
                if (instance == null) {
                    instance = new CommonSetting();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by all string setters; it writes asynchronously through apply().
     */
    private void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** 已使用的免费拍照识别次数 */
    public int getCameraFreeNums() {
        // 0 when nothing has been stored yet.
        return sp.getInt("camera_free_nums", 0);
    }

    public void setCameraFreeNums(int nums) {
        sp.edit().putInt("camera_free_nums", nums).apply();
    }

    /** 是否还显示"下一步"提示，默认显示 */
    public boolean getISShowNextTip() {
        // true when nothing has been stored, so the tip keeps showing until
        // setISShowNextTip(false) is called.
        return sp.getBoolean("is_show_next_tip", true);
    }

    public void setISShowNextTip(boolean show) {
        sp.edit().putBoolean("is_show_next_tip", show).apply();
    }

    /** 会员到期时间，空为无 */
    public String getVipEndTime() {
        return sp.getString("vip_end_time", "");
    }

    public void setVipEndTime(String time) {
        putString("vip_end_time", time);
    }

    /** 会员状态："1" 为会员，空或其它为非会员 */
    public String getVipStatus() {
        return sp.getString("vip_status", "");
    }

    public void setVipStatus(String status) {
        putString("vip_status", status);
    }

    /** 最近一次上传的反馈图片地址 */
    public String getFeedBackUrl() {
        return sp.getString("feedback_url", "");
    }

    public void setFeedBackUrl(String url) {
        putString("feedback_url", url);
    }

    /** 今天首次启动的日期（yyyy-MM-dd） */
    public String getIsTodayFirst() {
        return sp.getString("is_today_first", "");
    }

    public void setIsTodayFirst(String date) {
        putString("is_today_first", date);
    }

    /** 留存上报的日期（yyyy-MM-dd），未记录为 "0" */
    public String getIsRetainFirst() {
        // Unlike the other string getters, the default here is "0" rather than "".
        return sp.getString("is_retain_first", "0");
    }

    public void setIsRetainFirst(String date) {
        putString("is_retain_first", date);
    }

    /**
     * Stored as an int, so reading this key back needs getInt.
     */
    public void setConsumeNums(int nums) {
        sp.edit().putInt("consume_nums", nums).apply();
    }

    /**
     * The limits and counts are stored as strings, not ints; reading one of these keys with getInt
     * would throw ClassCastException.
     */
    public void setAIWriteLimit(String limit) {
        putString("ai_write_limit", limit);
    }

    public void setAIWriteNum(String num) {
        putString("ai_write_num", num);
    }

    public void setSeniorLimit(String limit) {
        putString("senior_limit", limit);
    }

    public void setSeniorNum(String num) {
        putString("senior_num", num);
    }

    public void setOriginalLimit(String limit) {
        putString("original_limit", limit);
    }

    public void setOriginalNum(String num) {
        putString("original_num", num);
    }
}
