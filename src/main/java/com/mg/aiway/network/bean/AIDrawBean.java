/*
 * Reply wrapper with a numeric code, a message and a nested data object whose results string holds
 * the generated image address.
 */
package com.mg.aiway.network.bean;

/**
 * AI 绘画结果：data.results 为图片地址。
 */
public class AIDrawBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String results;

        public String getResults() {
            return results;
        }
    }
}
