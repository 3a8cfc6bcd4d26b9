package com.mg.aiway.upload;

/**
 * 上传进度与结果。
 */
public interface UploadListener {
    /** 已上传的比例 0..1（在上传线程回调） */
    void onProgress(float percent);

    /** 上传结束（在主线程回调）：是否成功、本地路径、文件地址（失败时为错误信息） */
    void onUploadFinish(boolean success, String path, String url);
}
