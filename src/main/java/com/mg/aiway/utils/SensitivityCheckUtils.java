package com.mg.aiway.utils;

import android.content.Context;

import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 敏感词检测（任务接口 1070 SensitiveWordCheck）。
 * 回调 onListResult(status, 敏感词列表, 消息)：0 通过，1 含敏感词，2 检测失败。
 */
public class SensitivityCheckUtils {

    public static void sensitivityCheck(Context context, String content, final IndexedListCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        ApiClient.request(context, "1070", GsonUtils.beanToJson(map), 0, new ResultCallback() {
            // ApiClient follows a hit (onResults) with onSuccess or onFailed: only the first outcome counts.
            private boolean reported;

            private void report(int status, List<String> words, String msg) {
                if (!reported) {
                    reported = true;
                    callback.onListResult(status, words, msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                report(0, new ArrayList<>(), msg);
            }

            @Override
            public void onResults(String taskId, List<String> resultsList) {
                report(1, resultsList, taskId);
            }

            @Override
            public void onFailed(String errorMsg) {
                report(2, new ArrayList<>(), errorMsg);
            }
        });
    }
}
