/*
 * Asks the server for the current user's coupons with request 1076 and an empty body, and passes
 * the raw reply straight to the caller's ResultCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.mg.aiway.api.callback.ResultCallback;

/**
 * 查询当前用户可用的优惠券（1076 CouponInfo）：成功时回调整个回包（CouponInfos）。
 */
public class StatusChecker {
    Context context;

    public StatusChecker(Context context) {
        this.context = context;
    }

    public void checkAccess(ResultCallback callback) {
        ApiClient.request(context, "1076", "", callback);
    }
}
