/*
 * Gives implementers a main-thread Handler and post helpers that tag each posted Runnable with the
 * implementing object as its token. mainHandler is an interface constant, so every implementer
 * shares one Handler. Tagging with this lets removeAllCallbacks drop just this object's pending
 * work.
 */
package com.mg.aiway.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerDelegate {

    /**
     * 主线程 Handler
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取 Handler 对象
     */
    default Handler getHandler() {
        return mainHandler;
    }

    /**
     * 在主线程执行
     */
    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    default boolean postDelayed(Runnable r, long delayMillis) {
        // ps：延迟执行的这个 r 可能会在 Activity 或者 Fragment 已经销毁之后才执行
        // 所以一定要在 onDestroy 中移除一下这些未执行的任务
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    // 以当前对象作为 token 发送，便于之后统一移除
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return mainHandler.postAtTime(r, this, uptimeMillis);
    }

    default void removeCallback(Runnable r) {
        // Removes r whatever its token, so a Runnable that two implementers both posted is removed
        // for both.
        mainHandler.removeCallbacks(r);
    }


    /**
     * 移除当前对象发送的全部消息
     */
    default void removeAllCallbacks() {
        mainHandler.removeCallbacksAndMessages(this);
    }
}
