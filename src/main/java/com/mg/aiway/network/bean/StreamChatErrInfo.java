/*
 * Reply wrapper for a flagged answer; getChatInfo reduces its list of results to one string.
 */
package com.mg.aiway.network.bean;

import java.util.List;

/**
 * 含敏感内容时的回包 {code, message, data:{results:["文本"]}}。
 */
public class StreamChatErrInfo {
    public int code;
    public String message;
    public ListData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ListData getData() {
        return data;
    }

    public String getChatInfo() {
        // Returns "" if data or results is null or the list is empty; for ["a","b"] it gives "a"
        // and ignores the rest.
        return data == null || data.results == null || data.results.isEmpty() ? "" : data.results.get(0);
    }

    public static class ListData {
        public List<String> results;

        public List<String> getResults() {
            return results;
        }
    }
}
