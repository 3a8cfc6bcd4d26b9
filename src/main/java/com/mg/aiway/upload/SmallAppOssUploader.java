/*
 * Uploads a local file in two steps: it asks the API for a signed upload target, then streams the
 * file to that target with an HTTP PUT. One shared instance holds a main-thread Handler, and
 * finish() posts results to the main thread through it. onProgress is called directly from the
 * OkHttp thread that writes the request body. The url handed to onUploadFinish is the address
 * returned by the signature step on success, or an error text on failure.
 */
package com.mg.aiway.upload;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.api.network.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import http.request.RequestBuilder;
import http.request.RequestDefaults;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

/**
 * 文件上传：先取上传签名（13000 getUploadSignature：目录、文件名、大小），回包 {code:200, data:{uploadUrl, url}}；
 * 再把文件 PUT 到 uploadUrl，成功后回调文件地址 url。
 */
public class SmallAppOssUploader {
    /**
     * volatile so that threads passing the unlocked null check in getInstance see a fully
     * constructed instance.
     */
    private static volatile SmallAppOssUploader instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each creating one.
     */
    public static SmallAppOssUploader getInstance() {
        if (instance == null) {
            synchronized (SmallAppOssUploader.class) {
                if (instance == null) {
                    instance = new SmallAppOssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * @param dir   存放目录，如 "remove_subtitle"
     * @param name  文件名（不含扩展名）
     * @param ext   扩展名，如 "mp4"
     * @param extra 一并发给签名接口的字段，可为 null
     */
    @SuppressLint("CheckResult")
    public void uploadFile(String path, String dir, String name, String ext, Map<String, Object> extra, UploadListener listener) {
        // The file's existence is not checked here; File.length() gives 0 for a missing file, and
        // that 0 is sent as size.
        File file = new File(path);
        // extra is copied in first, so dir, fileName and size overwrite any entries with the same
        // keys in it.
        Map<String, Object> param = new HashMap<>();
        if (extra != null) {
            param.putAll(extra);
        }
        param.put("dir", dir);
        // For example, name "video_1" with ext "mp4" gives "video_1.mp4".
        param.put("fileName", name + "." + ext);
        param.put("size", file.length());
        // t is the current time in whole seconds (milliseconds divided by 1000).
        RequestBuilder.create("/tuiwen/tts/api/c=13000&v=3.0&t=" + System.currentTimeMillis() / 1000 + "&a=aiway")
                .asPut()
                .addParam("cmd", ApiConfig.getUploadApiName("13000"))
                .addParam("param", param)
                .toObservable()
                .subscribe(body -> {
                    JSONObject reply = new JSONObject(body);
                    // Any code other than 200 ends the upload with success false, and the server's
                    // message is passed in place of a url.
                    if (reply.optInt("code") != 200) {
                        finish(listener, false, file.getPath(), reply.optString("message"));
                        return;
                    }
                    // getJSONObject and getString throw if data, uploadUrl or url is missing, and
                    // the subscriber then reports the generic failure text through its error
                    // handler.
                    JSONObject data = reply.getJSONObject("data");
                    put(file, data.getString("uploadUrl"), data.getString("url"), listener);
                }, error -> finish(listener, false, file.getPath(), "上传失败"));
    }

    private void put(File file, String uploadUrl, String url, UploadListener listener) {
        // Streams the file instead of loading it into memory, so progress can be reported as each
        // chunk is handed to the network.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // The fixed length lets OkHttp send a Content-Length header instead of chunked
                // encoding.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = 0;
                long read;
                try (Source source = Okio.source(file)) {
                    // Reads up to 8192 bytes at a time into the sink's buffer and flushes each
                    // chunk, so progress follows bytes actually written. A 20000-byte file reports
                    // about 0.41, 0.82 and then 1.0.
                    while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                        total += read;
                        sink.flush();
                        // The length check avoids dividing by zero when the file length is 0.
                        listener.onProgress(file.length() == 0 ? 1f : total / (float) file.length());
                    }
                }
            }
        };
        RequestDefaults.getOkClient().newCall(new Request.Builder().url(uploadUrl).put(body).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only the status code matters here; the response is closed at once to release its
                // connection.
                boolean ok = response.isSuccessful();
                response.close();
                finish(listener, ok, file.getPath(), ok ? url : "上传失败");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                finish(listener, false, file.getPath(), "上传失败");
            }
        });
    }

    /**
     * Every result, success or failure, reaches the listener on the main thread.
     */
    private void finish(UploadListener listener, boolean success, String path, String url) {
        main.post(() -> listener.onUploadFinish(success, path, url));
    }
}
