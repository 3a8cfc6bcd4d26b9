/*
 * Uploads feedback attachments through SmallAppOssUploader into the "feedback" directory, naming
 * each upload with a random UUID so repeated uploads get distinct names. Both entry points ignore
 * progress and post the finish result to the main thread through a Handler. uploadImage stores the
 * resulting URL in CommonSetting and then calls onSuccess; on failure it shows a toast and does
 * not call the callback. uploadFile reports either the URL or a failure message to its
 * ResultCallback.
 */
package com.mg.aiway.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.callback.UploadCallback;
import com.mg.aiway.upload.SmallAppOssUploader;
import com.mg.aiway.upload.UploadListener;
import com.mg.aiway.utils.CommonSetting;
import com.mg.baseutils.toast.ToastUtils;

import java.util.UUID;

/**
 * 反馈附件上传。图片上传成功后地址存入 CommonSetting.getFeedBackUrl()；文件上传成功后把地址交给回调。
 * 回调都在主线程。
 */
public class UploadManager {

    private static final String DIR = "feedback";

    private static volatile UploadManager instance;

    private final Context context;
    /**
     * Bound to the main looper, so callbacks and toasts run on the UI thread whatever thread the
     * uploader finishes on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UploadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager(context);
                }
            }
        }
        return instance;
    }

    public void uploadImage(Context ctx, String path, String suffix, final UploadCallback callback) {
        upload(path, UUID.randomUUID().toString(), suffix, new UploadListener() {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onUploadFinish(boolean ok, String filePath, String url) {
                handler.post(() -> {
                    if (ok) {
                        // The URL is saved before onSuccess runs, so the callback can already read
                        // it from CommonSetting.
                        CommonSetting.instance().setFeedBackUrl(url);
                        callback.onSuccess();
                    } else {
                        ToastUtils.showToast(context, "图片上传失败");
                    }
                });
            }
        });
    }

    public void uploadFile(Context ctx, String path, String name, final ResultCallback callback) {
        // The suffix is the text after the last dot: "a.tar.gz" gives "gz", "report." gives "",
        // and a name without a dot gives "".
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        upload(path, UUID.randomUUID().toString(), suffix, new UploadListener() {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onUploadFinish(boolean ok, String filePath, String url) {
                handler.post(() -> {
                    if (ok) {
                        callback.onSuccess(url);
                    } else {
                        callback.onFailed("上传失败");
                    }
                });
            }
        });
    }

    private void upload(String path, String name, String suffix, UploadListener listener) {
        // Every upload goes to DIR under a name chosen by the caller; the original file name is
        // not part of it.
        SmallAppOssUploader.getInstance().uploadFile(path, DIR, name, suffix, null, listener);
    }
}
