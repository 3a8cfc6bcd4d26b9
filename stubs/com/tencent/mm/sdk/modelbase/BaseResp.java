/**
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp, libammsdk.jar), which the registry does not serve: WeChat's answer to a request of the app, with its error code.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    /** Kind of request answered (5 = payment). */
    public abstract int getType();
}
