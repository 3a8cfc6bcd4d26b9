/**
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory, libammsdk.jar), which the registry does not serve: no WeChat client runs here, so no intent carries a WeChat answer and no payment result (paid or not) is ever reported.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only the WeChat client writes its answers into an intent, and there is none here.
                return false;
            }
        };
    }
}
