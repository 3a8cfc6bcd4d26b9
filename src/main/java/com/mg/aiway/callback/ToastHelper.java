package com.mg.aiway.callback;

import androidx.annotation.StringRes;

import com.hjq.toast.u3007o08u30078888;

public interface ToastHelper {
    /**
     * 显示吐司
     */
    default void showToast(CharSequence text) {
        // Each method forwards its arguments unchanged and adds no null or empty check of its own.
        u3007o08u30078888.O8(text);
    }
    /**
     * 传入一个资源 id 来显示吐司
     */
    default void showToastResId(@StringRes int resId) {
        u3007o08u30078888.o〇(resId);
    }

    /**
     * 传入一个任意类型的参数来显示吐司
     */
    default void showToastObject(Object object) {
        u3007o08u30078888.OO888o〇(object);
    }
    /**
     * 显示吐司
     */
    default void showToastDuration(Object object, long timeout) {
        u3007o08u30078888.o〇0o(object, timeout);
    }
}
