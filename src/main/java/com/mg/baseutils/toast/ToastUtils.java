/*
 * Shows short text toasts from any thread. Every public method funnels into toast. toast drops
 * null input and switches to the application context. It then shows the toast at once on the main
 * thread, or posts the showing to a handler bound to the main looper.
 */
package com.mg.baseutils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 短提示。可在任意线程调用，显示总在主线程
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, @StringRes int resId) {
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, context.getString(resId));
    }

    /**
     * 全能提示：较长的文字用长时间显示
     */
    public static void 全能Toast(Context context, String text) {
        // Texts over 15 characters show long: 16 characters give LENGTH_LONG, 15 give
        // LENGTH_SHORT.
        toast(context, text, text != null && text.length() > 15 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private static void toast(Context context, final CharSequence text, final int duration) {
        if (context == null || text == null) {
            return;
        }
        // The toast holds the application context when there is one, not the context the caller
        // passed.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(app, text, duration).show());
        }
    }
}
