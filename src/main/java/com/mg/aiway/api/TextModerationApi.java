/*
 * Sends text to the Tencent Cloud text moderation service as a signed JSON POST on a new thread
 * and passes the raw response body to the ResultCallback. The text is Base64-encoded into the
 * Content field. The Authorization header comes from TencentUtils.signStr over the timestamp and
 * the exact payload, with action, version and region headers added. Any exception, including an
 * error HTTP status, ends in onFailed with the network_error string.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.TencentUtils;
import com.mg.baseutils.codec.Base64Codec;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TextModerationApi {
    Context context;
    public TextModerationApi(Context context){
        this.context = context;
    }
    public void moderateText(String text, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Seconds since the epoch; the same value is signed and sent as
                    // X-TC-Timestamp, so the two always match.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
                    URL url = new URL("https://tms.tencentcloudapi.com");
                    JSONObject params = new JSONObject();
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    params.put("Content", Base64Codec.encode(text.getBytes()));
                    // This one string is both signed and written as the body, so the bytes sent
                    // are exactly the ones the signature covers.
                    String payload = params.toString();
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(20000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("host", "tms.tencentcloudapi.com");
                    conn.setRequestProperty("Authorization", TencentUtils.signStr(timestamp, payload));
                    conn.setRequestProperty("X-TC-Action", "TextModeration");
                    conn.setRequestProperty("X-TC-Timestamp", timestamp);
                    conn.setRequestProperty("X-TC-Version", "2020-12-29");
                    conn.setRequestProperty("X-TC-Region", "ap-shanghai");
                    conn.connect();
                    OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                    out.write(payload);
                    out.flush();
                    // HttpURLConnection throws from getInputStream on an error status, so those
                    // replies also end in onFailed.
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    String result = "";
                    // Lines are joined without separators, which leaves a JSON body's meaning
                    // unchanged.
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    in.close();
                    conn.disconnect();
                    // The callback runs on this worker thread, not the main thread.
                    callback.onSuccess(result);
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

}
