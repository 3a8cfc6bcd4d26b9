package com.mg.aiway.network.bean;

/**
 * 任务接口回包 {code, message, data}，data 为 JSON 文本（如 1018 getDictInfo）。
 */
public class NetBean {
    public int code;
    public String message;
    public String data;

    public String getData() {
        return data;
    }
}
