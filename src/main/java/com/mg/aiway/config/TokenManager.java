/*
 * Keeps an access token fresh by sending request 1106 from a loop on a main-thread Handler.
 * startRefreshTimer cancels any pending run and requests at once, and each answer schedules the
 * next request through schedule. A reply with status "0" stores the token and waits until one
 * minute before it expires. Any other outcome retries after one minute.
 */
package com.mg.aiway.config;

import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.SPUtils;

import org.json.JSONObject;

/**
 * 接口访问令牌（1106 MixAuthToken）。令牌存入 SP "access_token"，在过期前一分钟重新获取；
 * 获取失败时一分钟后重试。
 */
public class TokenManager {

    private static final long RETRY_MS = 60 * 1000L;

    private static volatile TokenManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks can find and cancel the pending run.
     */
    private final Runnable refreshTask = this::requestToken;

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void startRefreshTimer() {
        // Cancelling first stops a second call from leaving two refresh loops running.
        handler.removeCallbacks(refreshTask);
        requestToken();
    }

    private void requestToken() {
        ApiClient.request(BaseApplication.getInstance(), "1106", "", new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                long next = RETRY_MS;
                try {
                    JSONObject jo = new JSONObject(msg);
                    if ("0".equals(jo.optString("status"))) {
                        SPUtils.put("access_token", jo.getString("access_token"));
                        // The delay is expires_in, read as seconds, converted to ms minus one
                        // minute, and never below one minute. expires_in 7200 gives 7,200,000 −
                        // 60,000 = 7,140,000 ms; a value of 30, or a missing one, gives 60,000.
                        next = Math.max(jo.optLong("expires_in") * 1000L - RETRY_MS, RETRY_MS);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                schedule(next);
            }

            @Override
            public void onFailed(String errorMsg) {
                schedule(RETRY_MS);
            }
        });
    }

    private void schedule(long delayMs) {
        // Replaces any pending run, so only one refresh is queued at a time.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, delayMs);
    }
}
