/*
 * Plain holder for one scrolling earnings line: a name, a notice, a content text and two time
 * fields.
 */
package com.mg.aiway.network.bean;

/**
 * 收益滚动条目（本地展示用）；head 为头像图片资源 id。
 */
public class EarnInfo {
    public int head;
    public String name;
    public String notice;
    public String content;
    public String time;
    public String timestamp;
}
