/*
 * Turns the speech in an audio or video file into text. A local file is first checked against the
 * remote size and duration limits and uploaded; the uploaded or given link is submitted with 1151,
 * whose reply carries a TaskId, and that task is polled with 1152 every 3 seconds until it
 * finishes, fails or runs out of tries. Each outcome goes through result, which hands the status
 * code and message to the callback on the UI thread.
 */
package com.mg.aiway.utils;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.StringResultCallback;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UploadManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 录音文件转写：把音视频（本地文件先上传）交给服务端识别（1151 SubmitFileTrans），
 * 再轮询结果（1152 GetAcsResponse）。回调在主线程：2 成功（识别出的文字），
 * 3 提取失败，4 文件不可用（不存在、过大、过长或上传失败）。
 */
public class RecordTrans {
    private static final int POLL_INTERVAL_MS = 3000;
    /**
     * 200 extra polls at 3 seconds apart cap the waiting at about 10 minutes, plus the time of the
     * requests themselves.
     */
    private static final int MAX_POLL_TIMES = 200;

    private final Activity activity;
    private final StringResultCallback callback;
    /**
     * Delays between polls run on the main looper, and the next poll request is sent from there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecordTrans(Activity activity, StringResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * @param path        本地文件路径或网络地址
     * @param isLocalFile path 是否为本地文件
     */
    public void startRecordTrans(String path, boolean isLocalFile) {
        // A network address skips the file checks and the upload and is submitted as given.
        if (!isLocalFile) {
            submit(path);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            result(4, "文件不存在，或不支持");
            return;
        }
        // The limit is in bytes and shown in whole MB by integer division: a limit of 52428800
        // reads "50M".
        if (file.length() > RemoteConfig.getInstance().getExtractCopyFileSize()) {
            result(4, "文件大小需小于" + RemoteConfig.getInstance().getExtractCopyFileSize() / 1024 / 1024 + "M");
            return;
        }
        // The limit is in milliseconds and shown in whole minutes; a file whose duration cannot be
        // read counts as 0 and passes this check.
        if (getDuration(path) > RemoteConfig.getInstance().getExtractCopyFileTime()) {
            result(4, "文件时长需小于" + RemoteConfig.getInstance().getExtractCopyFileTime() / 60 / 1000 + "分钟");
            return;
        }
        // Upload errors map to status 4, while every error from submission onward maps to 3.
        UploadManager.getInstance(activity).uploadFile(activity, path, file.getName(), new ResultCallback() {
            @Override
            public void onSuccess(String url) {
                submit(url);
            }

            @Override
            public void onFailed(String errorMsg) {
                result(4, StringUtil.isEmpty(errorMsg) ? "文件上传失败" : errorMsg);
            }
        });
    }

    private void submit(String fileLink) {
        Map<String, String> params = new HashMap<>();
        params.put("fileLink", fileLink);
        ApiClient.request(activity, "1151", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    // Polling starts with a count of 0; a reply without TaskId throws and is
                    // reported as a failed extraction.
                    poll(new JSONObject(body).getString("TaskId"), 0);
                } catch (Exception e) {
                    result(3, "提取失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                result(3, StringUtil.isEmpty(errorMsg) ? "提取失败" : errorMsg);
            }
        });
    }

    private void poll(final String taskId, final int times) {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        ApiClient.request(activity, "1152", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    String status = json.optString("StatusText");
                    // A finished task with no usable speech also counts as success and then yields
                    // an empty text.
                    if ("SUCCESS".equals(status) || "SUCCESS_WITH_NO_VALID_FRAGMENT".equals(status)) {
                        StringBuilder text = new StringBuilder();
                        JSONObject res = json.optJSONObject("Result");
                        JSONArray sentences = res == null ? null : res.optJSONArray("Sentences");
                        // Sentence texts are joined in reply order with no separator; a missing
                        // Result or Sentences gives an empty string.
                        for (int i = 0; sentences != null && i < sentences.length(); i++) {
                            text.append(sentences.getJSONObject(i).optString("Text"));
                        }
                        result(2, text.toString());
                    } else if (("RUNNING".equals(status) || "QUEUEING".equals(status)) && times < MAX_POLL_TIMES) {
                        handler.postDelayed(() -> poll(taskId, times + 1), POLL_INTERVAL_MS);
                    } else {
                        result(3, "提取失败");
                    }
                } catch (Exception e) {
                    result(3, "提取失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                result(3, StringUtil.isEmpty(errorMsg) ? "提取失败" : errorMsg);
            }
        });
    }

    /**
     * 媒体时长（毫秒），读不到时为 0
     */
    private static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata may return null, and parseLong then throws, so the duration becomes
            // 0.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the duration already
                // chosen.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void result(final int status, final String msg) {
        // Upload and network callbacks may arrive on other threads; runOnUiThread posts to the UI
        // thread, or runs at once when already on it.
        activity.runOnUiThread(() -> callback.onResult(status, msg));
    }
}
