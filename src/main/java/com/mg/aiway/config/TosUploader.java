/*
 * Uploads a local file to a storage bucket and reports the object's public URL, or an error
 * message, through UploadListener. getInstance builds one shared uploader whose region, endpoint,
 * credentials and bucket are fixed in initConfig. The storage client is built lazily by
 * ensureClient on the first upload. release drops the client, and the next upload rebuilds it.
 * upload only queues doUpload on TaskExecutor, so the file check, the transfer and the listener
 * callbacks all run wherever that executor runs the task.
 */
package com.mg.aiway.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ou30070o.o0oO0o0.Oo0.O00.Oo.u300700u3007oOu300788;
import ou30070o.o0oO0o0.Oo0.O00.Oo.u30078oOo0;
import ou30070o.o0oO0o0.Oo0.O00.Oo.u3007u3007u300708o;
import ou30070o.o0oO0o0.Oo0.o8O;
import ou30070o.o0oO0o0.Oo0.u300788OO800.ou30070o.Oo;
import ou30070o.o0oO0o0.Oo0.u300788OO800.ou30070o.o8u30070u3007;
import ou30070o.o0oO0o0.Oo0.u300788OO800.ou30070o.u30070u3007oO08;
import ou30070o.o0oO0o0.Oo0.u3007oo8o8u3007Ou3007;
import ou30070o.o0oO0o0.Oo0.u3007u3007ooO80u3007;
import logging.core.util.Logger;

public class TosUploader {
    private String accessKey;
    private String secretKey;
    private String endpoint;
    private String bucket;
    private String unusedToken;

    private String region;

    public static final String INPUT_PREFIX = "input/";

    /**
     * Null until the first upload runs, and null again after release.
     */
    private u3007oo8o8u3007Ou3007 client;

    private static TosUploader instance;

    private TosUploader() {
        initConfig();
    }

    public static synchronized TosUploader getInstance() {
        if (instance == null) {
            instance = new TosUploader();
        }
        return instance;
    }

    private void initClient() {
        client = new u3007u3007ooO80u3007()
                .〇O88〇〇〇(region, endpoint, accessKey, secretKey);
    }

    private void initConfig() {
        endpoint = "tos-cn-beijing.volces.com";
        region = "cn-beijing";
        accessKey = "YOUR_ACCESS_KEY";
        secretKey = "YOUR_SECRET_KEY";
        unusedToken = "";
        bucket = "vsr";
    }

    /**
     * Checks the file, then streams it to bucket under key and builds the object URL from bucket,
     * endpoint and key. Failure paths call onFailed with a short message. A missing file or an
     * unexpected exception also shows a toast.
     */
    private void doUpload(File localFile, UploadListener listener, String key) {
        ensureClient();
        Logger.d("Thread: " + Thread.currentThread().getName());
        // This check runs before any client work, so a deleted or never-written file fails without
        // opening a stream.
        if (localFile == null || !localFile.exists()) {
            com.hjq.toast.Toaster.show("文件不存在");
            if (listener != null) {
                listener.onFailed("文件不存在");
            }
            return;
        }
        if (client == null) {
            Logger.d("tosClient 已销毁");
            if (listener != null) {
                listener.onFailed("tosClient 已销毁");
            }
            return;
        }
        new u3007u3007u300708o()
                .o0oO0o0(bucket)
                .O0Oo0(key);
        try {
            // Only logs transfer state changes, distinguished by comparing status.Oo() against the
            // DATA_TRANSFER_* constants. No listener callback is driven from here.
            u30070u3007oO08 transferListener = new u30070u3007oO08() {
                @Override
                public void Oo0(o8u30070u3007 status) {
                    if (status.Oo() == Oo.DATA_TRANSFER_STARTED) {
                        Logger.d("data transfer started.");
                    } else if (status.Oo() == Oo.DATA_TRANSFER_RW) {
                        Logger.d("data transfer, sends " + status.〇0〇oO08() + " bytes once, has sent " + status
                                .Oo0() + " bytes, total bytes: " + status.o8〇0〇());
                    } else if (status.Oo() == Oo.DATA_TRANSFER_FAILED) {
                        Logger.d("data transfer failed, has sent bytes: " + status.Oo0() + " , total bytes: " + status.o8〇0〇());
                    } else if (status.Oo() == Oo.DATA_TRANSFER_SUCCEED) {
                        Logger.d("data transfer finishes, has sent bytes: " + status.Oo0() + ", total bytes: " + status.o8〇0〇());
                    }
                }
            };
            // try-with-resources closes the file stream however the put ends. The metadata carries
            // localFile.length() as the object size.
            try (FileInputStream stream = new FileInputStream(localFile)) {
                u30078oOo0 objectMetadata = new u30078oOo0()
                        .〇〇O0o0(localFile.length());
                u3007u3007u300708o request = new u3007u3007u300708o()
                        .o0oO0o0(bucket)
                        .O0Oo0(key)
                        .oO8〇(objectMetadata)
                        .O8〇〇O8OO(transferListener)
                        .oO0(stream);
                u300700u3007oOu300788 result = client.OO088(request);
                Logger.d("putObject succeed, object's etag is " + result.o8〇0〇());
                Logger.d("putObject succeed, object's crc64 is " + result.Oo());
                String s = "https://" + bucket + "." + endpoint + "/" + key;
                Logger.d("putObject succeed, object's path is " + s);
                if (listener != null) {
                    listener.onSuccess(s);
                }
            } catch (o8O s3Exception) {
                Logger.e("putObject failed");
                s3Exception.printStackTrace();
                if (listener != null) {
                    listener.onFailed("文件上传失败");
                }
            } catch (IOException ioException) {
                Logger.e("putObject read file failed");
                ioException.printStackTrace();
                if (listener != null) {
                    listener.onFailed("文件上传失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("文件上传失败: " + e.getMessage());
            com.hjq.toast.Toaster.show("文件上传失败，请稍后重试");
            if (listener != null) {
                listener.onFailed("文件上传失败");
            }
        }

    }

    /**
     * Double-checked initialisation, locked on the uploader instance, so concurrent first uploads
     * build a single client.
     */
    private void ensureClient() {
        if (client != null) {
            return;
        }
        synchronized (this) {
            if (client == null) {
                initClient();
            }
        }
    }

    /**
     * Returns at once. The file must still exist when the queued task runs, because existence is
     * checked only then.
     */
    public void upload(String key, File localFile, UploadListener listener) {
        Logger.d("uploadFile Thread: " + Thread.currentThread().getName());
        TaskExecutor.getInstance().execute(() -> doUpload(localFile, listener, key));
    }

    public interface UploadListener {
        void onProgress(int percent);

        void onSuccess(String path);

        void onFailed(String error);
    }


    /**
     * Only clears the reference. A later upload builds a fresh client through ensureClient.
     */
    public void release() {
        if (client != null) {
            client = null;
        }
    }
}
