/*
 * Builds and sends retention and payment events as JSON POST requests to the ad endpoint from the
 * shared config, on a background executor. buildBaseParams gathers device and app identifiers from
 * the AdSettings config, and sendEvent nests them under "base" next to "vendor" and "event"
 * objects whose fields depend on the event type. The server's "status" decides whether
 * ResultCallback gets onSuccess or onFailed. Any exception on the way triggers a resend through
 * the same instance until the configured retry count is used up.
 */
package com.fenvero.common.retain;

import android.util.Log;

import com.fenvero.common.AdSettings;
import com.fenvero.common.retain.RetainManager.RetainType;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.utils.StringUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class RetainEventRequest {
    private static final String TAG = "BizRetainEventRequest";
    /**
     * Shared by every attempt made through this instance, so each resend sees the incremented
     * value; it goes back to 0 only once retries are used up.
     */
    private int retryCount = 0;

    /**
     * Copies the identifiers from the shared config into a flat JSON object, which sendEvent sends
     * under the "base" key.
     */
    public JSONObject buildBaseParams() {
        JSONObject params = new JSONObject();
        try {
            // With no config the throw is caught below, so an empty object is returned; if a later
            // put throws, the fields added before it are still returned.
            if (AdSettings.getInstance().getConfig() == null) {
                Log.e(TAG, "MySdk is not init");
                throw new Exception("MySdk is not init");
            }
            Log.e(TAG, AdSettings.getInstance().getConfig().checkEmpty());
            params.put("sha1", AdSettings.getInstance().getConfig().getSha1());
            params.put("df", AdSettings.getInstance().getConfig().getDf());
            params.put("userid", AdSettings.getInstance().getConfig().getUserid());
            params.put("sid", AdSettings.getInstance().getConfig().getSid());
            params.put("deviceid", AdSettings.getInstance().getConfig().getDeviceid());
            params.put("osid", AdSettings.getInstance().getConfig().getOsid());
            params.put("lg", AdSettings.getInstance().getConfig().getLg());
            params.put("version", AdSettings.getInstance().getConfig().getVersion());
            params.put("ua", AdSettings.getInstance().getConfig().getUa());
            params.put("model", AdSettings.getInstance().getConfig().getUa());
            // The access type is always the fixed value "wifi" and is not read from the config.
            params.put("ap", "wifi");
            params.put("appid", AdSettings.getInstance().getConfig().getAppid());
            params.put("uag", AdSettings.getInstance().getConfig().getUag());
            params.put("imei", AdSettings.getInstance().getConfig().getImei());
            params.put("oaid", AdSettings.getInstance().getConfig().getOaid());
            params.put("oaidmd5", AdSettings.getInstance().getConfig().getOaidmd5());
            params.put("androidid", AdSettings.getInstance().getConfig().getAndroidid());
            params.put("androididmd5", AdSettings.getInstance().getConfig().getAndroididmd5());
            params.put("ip", AdSettings.getInstance().getConfig().getIp());
            params.put("idfa", AdSettings.getInstance().getConfig().getIdfa());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return params;
    }

    /**
     * Returns at once; the request, the parsing and the callback all run on the TaskExecutor
     * thread, so callback methods are called off the caller's thread.
     */
    public void sendEvent(RetainType retainType, String f, String activation_time, String retain_time, final ResultCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                BufferedReader bufferedReader = null;
                try {
                    // The config is read inside the task, so a null config or a malformed URL
                    // throws into the catch below and counts as a failed attempt that may be
                    // retried.
                    String url_path = AdSettings.getInstance().getConfig().getAdUrl();
                    URL url = new URL(url_path);

                    JSONObject json = new JSONObject();
                    json.put("cmd", "eventCall");

                    json.put("appid", AdSettings.getInstance().getConfig().getAppid());

                    json.put("base", buildBaseParams());

                    JSONObject vendor = new JSONObject();
                    JSONObject event = new JSONObject();

                    vendor.put("trackid", AdSettings.getInstance().getConfig().getTrackId());
                    event.put("type", retainType.getValue());

                    // The fee or other value is sent only when it is non-empty; with null or ""
                    // the event has no "value" key.
                    if (StringUtil.isNotEmpty(f)) {
                        event.put("value", f);
                    }

                    // Both payment types read the order number and product id from the shared
                    // config, which reportPayOrder fills in just before sending.
                    if (retainType == RetainManager.RetainType.PAY || retainType == RetainType.PAY_ORDER) {
                        event.put("out_trade_no", AdSettings.getInstance().getConfig().getOut_trade_no());
                        event.put("product_id", AdSettings.getInstance().getConfig().getProduct_id());
                    }

                    if (retainType == RetainType.ACTIVE) {
                        event.put("activation_time", activation_time);
                    }

                    if (retainType == RetainType.KEEP) {
                        event.put("activation_time", activation_time);
                        event.put("retain_time", retain_time);
                    }

                    json.put("vendor", vendor);
                    json.put("event", event);

                    Log.d(TAG, url_path);
                    Log.d(TAG, json.toString());

                    con = (HttpURLConnection) url.openConnection();

                    con.setConnectTimeout(20000);
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    String requestBody = json.toString();

                    // The body is written and the stream closed before getInputStream, so the
                    // request is fully sent before the response is read.
                    DataOutputStream dos = new DataOutputStream(con.getOutputStream());
                    dos.write(requestBody.getBytes("utf8"));
                    dos.flush();
                    dos.close();

                    InputStream in = con.getInputStream();

                    bufferedReader = new BufferedReader(new InputStreamReader(in));
                    String result = "";
                    String line;
                    // Lines are joined with no separator, which is enough for a single JSON
                    // response body.
                    while ((line = bufferedReader.readLine()) != null) {
                        result += line;
                    }

                    Log.d(TAG, result);

                    JSONObject retJson = new JSONObject(result);
                    // getString throws when "status" is missing, so such a response goes to the
                    // catch and is retried like a network error.
                    String status = retJson.getString("status");
                    if ("0".equals(status)) {
                        callback.onSuccess(result);
                    } else {
                        // This status gets a fixed message instead of the server's "descinfo".
                        if (status.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                            return;
                        } else {
                            callback.onFailed(retJson.getString("descinfo"));
                        }
                    }

                } catch (Exception e) {
                    try {
                        // Retry until the configured retry count is used up, then report the failure
                        if (AdSettings.getInstance().getConfig().getRequestRetryTimes() > retryCount) {
                            // With getRequestRetryTimes() = 2, the first failure raises retryCount
                            // to 1 and resends, the second raises it to 2 and resends, and the
                            // third sees 2 > 2 as false, resets it and calls onFailed, so at most
                            // three attempts are made.
                            retryCount++;
                            sendEvent(retainType, f, activation_time, retain_time, callback);
                        } else {
                            retryCount = 0;
                            callback.onFailed(e.getMessage());
                        }
                    } catch (Exception e1) {
                        // If checking the retry setting throws, for example when the config is
                        // gone, the failure is reported with that exception's message and no
                        // resend is made.
                        callback.onFailed(e1.getMessage());
                    }
                } finally {
                    // Runs after every attempt, including one that has just scheduled a resend, so
                    // each attempt releases its own reader and connection.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Receives the raw response text on success and a message on failure, in both cases on the
     * executor thread.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        void onFailed(String result);
    }

}
