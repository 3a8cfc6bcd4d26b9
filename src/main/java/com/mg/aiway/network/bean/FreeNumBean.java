/*
 * Reply wrapper for the remaining free count: code, message and a data object whose results is
 * text, so callers must parse it into a number.
 */
package com.mg.aiway.network.bean;

/**
 * 剩余免费次数（1016）：data.results 为数字文本。
 */
public class FreeNumBean {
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
