/*
 * Wraps request 1155 for WeChat sharing. Every public method goes through share, which sends a
 * JSON body with a type and an optional scene and hands the caller one string field from the
 * reply. fetchCode needs no scene, and the code it returns becomes the scene for generateLink and
 * generatePoster. generatePoster goes one step further: it downloads the returned url with the
 * shared OkHttp client, decodes the bytes into a Bitmap and reports on the activity's UI thread.
 */
package com.mg.aiway.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.mg.aiway.api.callback.ResultCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import http.request.RequestDefaults;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信分享（1155 Share）：取分享码（type "code"），由分享码生成小程序链接（type "link"）或海报图片（type "poster"）。
 */
public class WeChatApi {
    Activity activity;

    public WeChatApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Receives the result of generatePoster; every path that reaches it first switches to the UI
     * thread through runOnUiThread.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);

        void onFailed(String msg);
    }

    /** 成功时回调分享码 */
    public void fetchCode(ResultCallback callback) {
        share("code", null, "code", callback);
    }

    /** 成功时回调小程序链接 */
    public void generateLink(String code, ResultCallback callback) {
        share("link", code, "url", callback);
    }

    /** 取海报地址并下载图片，成功或失败都在主线程回调 */
    public void generatePoster(String code, BitmapCallback callback) {
        share("poster", code, "url", new ResultCallback() {
            @Override
            public void onSuccess(String url) {
                RequestDefaults.getOkClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // decodeStream gives null for bytes it cannot decode as an image, and the
                        // null check below turns that into the failure message.
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        // Closing the response once its stream has been read releases the
                        // underlying connection.
                        response.close();
                        activity.runOnUiThread(() -> {
                            if (bitmap != null) {
                                callback.onBitmapReady(bitmap);
                            } else {
                                callback.onFailed("海报生成失败");
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network error ends in the same message as an undecodable image, so the
                        // caller cannot tell the two apart.
                        activity.runOnUiThread(() -> callback.onFailed("海报生成失败"));
                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }

    /**
     * key names the reply field handed to the callback: "code" for fetchCode, "url" for link and
     * poster. A reply that lacks that field, or is not JSON at all, goes to onFailed with "数据获取失败"
     * instead.
     */
    private void share(String type, String scene, String key, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // fetchCode passes null, so its body carries only the type, for example {"type":"code"};
        // generateLink and generatePoster add the code as "scene".
        if (scene != null) {
            params.put("scene", scene);
        }
        ApiClient.request(activity, "1155", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    callback.onSuccess(new JSONObject(body).getString(key));
                } catch (JSONException e) {
                    callback.onFailed("数据获取失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }
}
