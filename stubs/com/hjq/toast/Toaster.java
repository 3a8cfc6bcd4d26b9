/**
 * Stand-in for hjq Toaster (com.hjq.toast.Toaster), which the registry does not serve: shows Android Toasts from any thread; init(Application) must run first, as with the library.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

public final class Toaster {

    /** Texts longer than this are shown for the long duration. */
    private static final int LONG_TEXT_LENGTH = 20;

    private static Application application;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        delayedShow(text, 0);
    }

    public static void show(@StringRes int id) {
        show(stringOf(id));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }

    /** Shows the text after the delay (milliseconds). */
    public static void delayedShow(Object object, long delayMillis) {
        final CharSequence text = object instanceof CharSequence ? (CharSequence) object : String.valueOf(object);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Application app = checkInit();
        Runnable show = () -> Toast.makeText(app, text,
                text.length() > LONG_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (delayMillis > 0) {
            HANDLER.postDelayed(show, delayMillis);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }

    /** The string resource's text, or the number itself when it names no string. */
    private static CharSequence stringOf(@StringRes int id) {
        try {
            return checkInit().getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    private static Application checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized: call Toaster.init(application) first");
        }
        return application;
    }
}
