/*
 * Wraps the video-link parse call: the URL goes into a one-entry JSON object, which
 * ApiClient.requestParse sends under code 1078 with the stored context.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.api.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频链接解析（1078 VideoParse）：成功时回调整个回包（VideoParseInfo，data.url 为无水印视频地址）。
 */
public class LinkApi {
    Context context;

    public LinkApi(Context context) {
        this.context = context;
    }

    public void parse(String url, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        // Gson escapes the URL, so quotes or other special characters arrive intact inside the
        // JSON string.
        ApiClient.requestParse(context, "1078", new Gson().toJson(params), 0, callback);
    }
}
