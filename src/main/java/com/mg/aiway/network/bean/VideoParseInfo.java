/*
 * Response holder for a parsed video link: a status code, a message and a nested data object that
 * carries the url.
 */
package com.mg.aiway.network.bean;

/**
 * 视频链接解析结果：data.url 为无水印视频地址。
 */
public class VideoParseInfo {
    public int code;
    public String message;
    public UrlData data;

    public UrlData getData() {
        return data;
    }

    public static class UrlData {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
