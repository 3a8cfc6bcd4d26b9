/**
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which the registry does not serve: keeps the init and consent calls locally and sends no data anywhere; there is no OAID service here, so getOaid answers null.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    private static final String TAG = "UMConfigure";

    /** Set once init has run. */
    public static boolean isInit = false;

    private static boolean logEnabled = false;
    private static boolean policyGranted = false;

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        if (logEnabled) {
            Log.d(TAG, "policy granted: " + granted);
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
        if (logEnabled) {
            Log.d(TAG, "init channel=" + channel + " policyGranted=" + policyGranted);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** The device's OAID comes from the phone maker's identifier service, which is not here: answers null. */
    public static void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
        }
    }
}
