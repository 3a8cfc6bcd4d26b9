/**
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn), which the registry does not serve: the Qiyu service cannot be reached here, so binding a user fails (onFailed), clearing it succeeds, and no chat screen opens.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {

    private static final String TAG = "Unicorn";
    /** Code given when the Qiyu service cannot be reached. */
    private static final int CODE_UNREACHABLE = 408;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Binds (or, with null, clears) the user of the customer-service chat. */
    public static void setUserInfo(final YSFUserInfo userInfo, final RequestCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        HANDLER.post(() -> {
            if (userInfo == null) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(CODE_UNREACHABLE);
            }
        });
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w(TAG, "customer-service chat \"" + title + "\" is not available here");
    }
}
