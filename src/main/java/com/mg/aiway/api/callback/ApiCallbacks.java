/*
 * Static helpers that log a request error through Logger. defaultOnError also forwards the
 * message, without the code, to the callback's onFailed.
 */
package com.mg.aiway.api.callback;

import logging.core.util.Logger;

/**
 * ResultCallback 的默认错误处理，供覆写 onError/onFailed 的回调调用。
 */
public class ApiCallbacks {

    /** 记录错误码与信息，再交给回调的 onFailed */
    public static void defaultOnError(ResultCallback callback, String code, String msg) {
        Logger.e("request error " + code + ": " + msg);
        callback.onFailed(msg);
    }

    /** 记录失败信息 */
    public static void defaultOnFailed(ResultCallback callback, String msg) {
        Logger.e("request failed: " + msg);
    }
}
