/*
 * Event object for the bus. One label string, copied into action, key and tag, names the event,
 * and the other fields carry its payload. The info slot holds one object at a time, so setSortInfo
 * and setMp3Info overwrite each other. The typed getters return null when the stored object is of
 * the other type. pageTag backs three getters.
 */
package com.mg.aiway.event;

import com.mg.aiway.network.bean.CouponInfos;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.network.bean.SortInfo;

/**
 * RxBus "refresh" 事件。label 区分事件（userinfo、login、COLLECT_DATA、update_audio…）；
 * action、key、tag 是它的别名。position 是标签页下标，COLLECT_DATA 时 1 表示收藏、0 表示取消。
 */
public class SessionState {
    public final String label;
    public final String action;
    public final String key;
    public final String tag;
    public int position;
    /** 收藏事件的标记：1 收藏，0 取消收藏 */
    public int value;
    /** 事件携带的对象：SortInfo 或 Mp3Info */
    private Object info;
    /** 来源页面："video" 或 "txt" */
    private String pageTag = "";
    private CouponInfos couponInfos;

    /**
     * All four name fields get the same value, so a listener may compare any of them.
     */
    public SessionState(String label) {
        this.label = label;
        this.action = label;
        this.key = label;
        this.tag = label;
    }

    /**
     * The cast is unchecked and follows the caller's target type; a mismatch fails only where the
     * result is used, with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getInfo() {
        return (T) info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public SortInfo getSortInfo() {
        return info instanceof SortInfo ? (SortInfo) info : null;
    }

    public void setSortInfo(SortInfo sortInfo) {
        this.info = sortInfo;
    }

    public Mp3Info getMp3Info() {
        return info instanceof Mp3Info ? (Mp3Info) info : null;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.info = mp3Info;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getType() {
        return pageTag;
    }

    public String getMediaType() {
        return pageTag;
    }

    public void setCouponInfos(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }
}
