/*
 * Wrapper for one streamed answer chunk; getChatInfo returns its text, or "" when data or
 * data.results is null, so callers can append it directly.
 */
package com.mg.aiway.network.bean;

/**
 * 流式回答的一段 {code, message, data:{results:"文本"}}。
 */
public class StreamChatInfo {
    public int code;
    public String message;
    public DataBean data;

    public String getChatInfo() {
        return data == null || data.results == null ? "" : data.results;
    }

    public static class DataBean {
        public String results;

        public String getResults() {
            return results;
        }
    }
}
