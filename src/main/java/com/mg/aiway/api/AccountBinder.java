/*
 * Binds an external auth identity to the current user by posting it to ApiClient from a new
 * background thread. The request combines the given auth name and type with the profile fields
 * held in UserManager's shared user info. The JSON reply is read for its status: "0" stores the
 * returned telephone on the user info and passes descinfo to the caller. Every other status, parse
 * error or thrown exception becomes an onFailed call.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.config.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBinder {
    Context context;

    public AccountBinder(Context context) {
        this.context = context;
    }

    /**
     * Returns at once; the result arrives only through callback. The auth name is also sent as the
     * telephone and is the base of the password field, which gets a fixed suffix appended.
     */
    public void bindAccount(ResultCallback callback, String authName, String authType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("authtype", authType);
                    params.put("authname", authName);
                    params.put("authpassword", authName + "aiway");

                    // Profile fields are read from UserManager.getUserInfo() on each call. If that
                    // returned null, the NullPointerException would be caught by the outer catch
                    // and reported as a network error. sex is concatenated with "" so an int such
                    // as 1 is sent as "1".
                    params.put("name", UserManager.getUserInfo().name);
                    params.put("sex", UserManager.getUserInfo().sex + "");
                    params.put("qq", UserManager.getUserInfo().qq);
                    params.put("telephone", authName);
                    params.put("weixin", UserManager.getUserInfo().weixin);
                    params.put("email", UserManager.getUserInfo().email);
                    params.put("photo", UserManager.getUserInfo().avatarUrl);
                    // Location fields are always sent as empty strings.
                    params.put("province", "");
                    params.put("city", "");
                    params.put("area", "");

                    // Adapts the api.callback.ResultCallback that ApiClient takes to the nested
                    // AccountBinder.ResultCallback supplied by the caller.
                    ApiClient.post(context, "1066", new Gson().toJson(params), new com.mg.aiway.api.callback.ResultCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            callback.onFailed(errorMessage);
                        }

                        @Override
                        public void onSuccess(String responseMessage) {
                            try {
                                JSONObject jo = new JSONObject(responseMessage);
                                String status = jo.getString("status");
                                // A reply without a "status" key throws JSONException and is
                                // reported as a network error.
                                if (status.equals("0")) {
                                    // The phone is updated only on status "0". If "telephone" or
                                    // "descinfo" is missing, the JSONException reports failure
                                    // even though the server returned success.
                                    UserManager.getUserInfo().phone = jo.getString("telephone");
                                    callback.onSuccess(jo.getString("descinfo"));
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
                    // Exceptions from building params or from calling ApiClient.post produce the
                    // same network-error string as a parse failure.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Callback type for bindAccount. It has the same two methods as the
     * api.callback.ResultCallback used with ApiClient but is a separate type.
     */
    public interface ResultCallback {
        void onFailed(String errorMessage);

        void onSuccess(String responseMessage);
    }
}
