/**
 * Stand-in for the ByteDance ad-convert SDK's event report helper (com.bytedance.ads.convert), which the registry does not serve: ad conversion events are only logged, never sent.
 */
package com.bytedance.ads.convert.event;

import android.util.Log;

public class ConvertReportHelper {

    private static final String TAG = "ConvertReport";

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.d(TAG, "purchase " + contentType + " amount=" + currencyAmount + currency + " success=" + isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d(TAG, "register " + method + " success=" + isSuccess);
    }
}
