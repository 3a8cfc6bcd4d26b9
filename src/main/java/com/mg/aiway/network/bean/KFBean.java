/*
 * Support profile entry. The two-argument constructor leaves index at 0 and label null, while the
 * four-argument one sets every field.
 */
package com.mg.aiway.network.bean;

/**
 * 客服用户资料项 {index, key, label, value}。
 */
public class KFBean {
    public int index;
    public String key;
    public String label;
    public String value;

    public KFBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KFBean(int index, String key, String label, String value) {
        this.index = index;
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
