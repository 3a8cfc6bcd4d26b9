/*
 * Callback with one no-argument method for reporting a finished upload.
 */
package com.mg.aiway.config.callback;

/**
 * 上传成功回调，在主线程调用。
 */
public interface UploadCallback {
    void onSuccess();
}
