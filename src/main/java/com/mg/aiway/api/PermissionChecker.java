/*
 * Queries two server endpoints through ApiClient, one for permissions and one for upgrades, and
 * turns each JSON reply into a success or failure callback. Both methods share the same status
 * handling: "0" passes the whole raw response to onSuccess, "100027" gives a fixed message, and
 * any other status passes the server's descinfo. They call ApiClient.post on the caller's thread
 * and start no thread of their own.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionChecker {
    Context context;

    /**
     * Takes the application instance as context, so callers need not supply one.
     */
    public PermissionChecker() {
        context = BaseApplication.getInstance();
    }

    /**
     * An empty string is sent as the request body. The raw response, not descinfo, goes to
     * onSuccess so the caller can read other fields from it.
     */
    public void checkPermission(ResultCallback callback) {
        try {
            ApiClient.post(context, "1104", "", new ResultCallback() {
                @Override
                public void onFailed(String errorMessage) {
                    callback.onFailed(errorMessage);
                }

                @Override
                public void onSuccess(String responseMessage) {
                    try {
                        JSONObject jo = new JSONObject(responseMessage);
                        String status = jo.getString("status");
                        if (status.equals("0")) {
                            callback.onSuccess(responseMessage);
                        } else if (status.equals("100027")) {
                            // Fixed message for this status, used in place of descinfo.
                            callback.onFailed("\u8bf7\u68c0\u67e5\u6743\u9650\u6216\u5347\u7ea7\u7248\u672c");
                        } else {
                            callback.onFailed(jo.getString("descinfo"));
                        }

                    } catch (JSONException e) {
                        // Malformed JSON or a missing "status" or "descinfo" key ends here with
                        // the generic network-error string.
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });


        } catch (Exception e) {
            // Catches only exceptions thrown synchronously by ApiClient.post. Failures delivered
            // later through its callback go through onFailed above instead.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * Same flow as checkPermission against a different endpoint code. Any change to the status
     * handling has to be made in both methods.
     */
    public void checkUpgrade(ResultCallback callback) {
        try {
            ApiClient.post(context, "1113", "", new ResultCallback() {
                @Override
                public void onFailed(String errorMessage) {
                    callback.onFailed(errorMessage);
                }

                @Override
                public void onSuccess(String responseMessage) {
                    try {
                        JSONObject jo = new JSONObject(responseMessage);
                        String status = jo.getString("status");
                        if (status.equals("0")) {
                            callback.onSuccess(responseMessage);
                        } else if (status.equals("100027")) {
                            callback.onFailed("\u8bf7\u68c0\u67e5\u6743\u9650\u6216\u5347\u7ea7\u7248\u672c");
                        } else {
                            callback.onFailed(jo.getString("descinfo"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });


        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

}
