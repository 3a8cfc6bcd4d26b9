/**
 * Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq, libammsdk.jar), which the registry does not serve: a request WeChat sends to the app.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
