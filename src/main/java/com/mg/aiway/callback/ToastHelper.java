/*
 * Shows toasts through the Toaster library and fulfils MessageView's showMessage by toasting the
 * message. The text, resource-id and object variants all end in Toaster.show, while
 * showToastDuration passes the object and timeout to Toaster.delayedShow.
 */
package com.mg.aiway.callback;

import androidx.annotation.StringRes;

import com.hjq.toast.Toaster;
import com.mg.aiway.base.MessageView;

public interface ToastHelper extends MessageView {
    /**
     * 显示吐司
     */
    default void showToast(CharSequence text) {
        Toaster.show(text);
    }
    /**
     * 传入一个资源 id 来显示吐司
     */
    default void showToastResId(@StringRes int resId) {
        Toaster.show(resId);
    }

    /**
     * 传入一个任意类型的参数来显示吐司
     */
    default void showToastObject(Object object) {
        Toaster.show(object);
    }
    /**
     * 显示吐司
     */
    default void showToastDuration(Object object, long timeout) {
        Toaster.delayedShow(object, timeout);
    }

    /**
     * This alias is routed through showToastResId, so overriding that method changes both.
     */
    default void showToastRes(@StringRes int resId) {
        showToastResId(resId);
    }

    default void showToastText(CharSequence text) {
        showToast(text);
    }

    default void toast(CharSequence text) {
        showToast(text);
    }

    @Override
    default void showMessage(String message) {
        showToast(message);
    }
}
