/*
 * Downloads a URL into a file with one shared OkHttp client (30 s connect timeout, 60 s read
 * timeout). download() enqueues the request and returns at once. On the OkHttp callback thread,
 * the body is streamed into the target file in 8 KB chunks, and whole-percent progress is reported
 * whenever it changes. The listener then hears success with the file, or failure with the
 * exception, all on that same background thread.
 */
package com.mg.aiway.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 下载文件到指定目录。回调在下载线程上执行。
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * synchronized so that concurrent first calls share one client instead of creating two.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录（不存在时创建）
     * @param fileName 保存的文件名
     */
    public void download(URL url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the exception thrown
                // for a bad status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes an IOException such as "HTTP
                        // 404", reported through the catch below.
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        // The result of mkdirs is not checked; if the directory cannot be made,
                        // opening the output stream fails and is reported as a failure.
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server gives no length; progress is then never
                    // reported, but the download still completes.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    // FileOutputStream replaces any existing file with the same name.
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Computed in long arithmetic, so large sizes do not overflow. For
                                // example, 5,000,000 of 20,000,000 bytes gives 25, and a new call
                                // happens only when the percentage changes, so there are at most
                                // 101 calls.
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                    // Reached only after both streams are closed, so the file is complete on disk.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Catches any exception from the copy or the status check, so the listener
                    // hears the failure instead of the OkHttp thread seeing it.
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
