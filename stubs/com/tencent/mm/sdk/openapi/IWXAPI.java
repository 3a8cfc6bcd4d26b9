/**
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI, libammsdk.jar), which the registry does not serve: reads WeChat's answers out of intents.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** True when the intent held a WeChat request or answer, which was given to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
