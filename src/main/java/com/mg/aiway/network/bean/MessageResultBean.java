package com.mg.aiway.network.bean;

/**
 * message 字段本身为 JSON {result} 时的内容。
 */
public class MessageResultBean {
    public String result;

    public String getResult() {
        return result;
    }
}
