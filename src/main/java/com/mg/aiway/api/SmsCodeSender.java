/*
 * Requests an SMS verification code for a phone number from a background thread, posting the phone
 * and a fixed sign name to ApiClient. The reply's integer "authcode" is returned to the caller as
 * a string. Parse failures and exceptions are reported as the network-error message.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeSender {
    Context context;

    public SmsCodeSender(Context context) {
        this.context = context;
    }

    public void sendSmsCode(ResultCallback callback, String phone) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When Utils.isFastDoubleClick(800) returns true, the thread ends without
                    // calling either callback method, so callers must not wait on a reply in that
                    // case.
                    if (Utils.isFastDoubleClick(800)) return;

                    Map<String, String> params = new HashMap<>();
                    params.put("telephone", phone);
                    params.put("signname", "示例公司");

                    ApiClient.post(context, "1057", new Gson().toJson(params), new ResultCallback() {
                        @Override
                        public void onFailed(String errorMessage) {
                            callback.onFailed(errorMessage);
                        }

                        @Override
                        public void onSuccess(String responseMessage) {
                            try {
                                JSONObject jo = new JSONObject(responseMessage);
                                // No status field is checked. A reply without an int-convertible
                                // "authcode" throws and is reported as failure. The int is turned
                                // into text by concatenation, e.g. 4821 becomes "4821".
                                callback.onSuccess("" + jo.getInt("authcode"));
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
        }).start();
    }

}
