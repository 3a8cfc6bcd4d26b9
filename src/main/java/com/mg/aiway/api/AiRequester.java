/*
 * Sends one-shot AI drawing requests. Each public method picks a command code and hands it to
 * send, which builds the code-based path, adds the command name and the parameter map, and
 * delivers the raw reply on the main thread.
 */
package com.mg.aiway.api;

import android.annotation.SuppressLint;

import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.network.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import http.request.RequestBuilder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * AI 绘画的请求（/chat/api/c=CODE&v=4）：剩余免费次数 1016 getFreeTimes，文字生成图片 1083 textCreateImg。
 * 回包原样交给 onSuccess（调用方按 code 处理），网络错误为 onMessage("999") 与 onFailed。
 */
public class AiRequester {

    public void requestFreeTimes(ResultCallback callback) {
        // The free-count query takes no parameters, so an empty map is sent.
        send("1016", new HashMap<>(), callback);
    }

    /**
     * @param params prompt、styles（风格 id）、resolution（如 "1:1"）
     */
    public void requestAiImage(Map<String, Object> params, ResultCallback callback) {
        send("1083", params, callback);
    }

    @SuppressLint("CheckResult")
    private void send(String c, Map<String, Object> param, ResultCallback callback) {
        RequestBuilder.create("/chat/api/c=" + c + "&v=4&a=aiway")
                .asOptions()
                .addParam("cmd", ApiConfig.getAiTaskApiName(c))
                .addParam("param", param)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, error -> {
                    // Every error, whatever its cause, produces the same pair of callbacks,
                    // onMessage first and then onFailed, so callers cannot tell failures apart.
                    callback.onMessage("999", "数据获取失败");
                    callback.onFailed("数据获取失败");
                });
    }
}
