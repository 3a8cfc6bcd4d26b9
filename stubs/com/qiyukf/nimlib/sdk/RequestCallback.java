/**
 * Stand-in for the NetEase Qiyu / NIM SDK (com.qiyukf.nimlib.sdk.RequestCallback), which the registry does not serve: result of an SDK request.
 */
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
