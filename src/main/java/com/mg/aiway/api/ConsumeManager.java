/*
 * Deducts usage for the current account and loads the account's usage quotas, sending both
 * requests through ApiClient. consumeCoins takes one of two paths. It either sends a 1043 request
 * to deduct one coin and refreshes user info when the reply's status is "0", or it deducts locally
 * through the config-package ConsumeManager singleton and posts a "refresh" event. consume always
 * takes the local path. fetchConsumeInfo requests code 1117, stores six limit and count values in
 * CommonSetting, and then reports the ConsumeInfo or an error text to a ConsumeCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ConsumeInfo;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.GsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsumeManager implements ToastHelper {
    Context context;
    public ConsumeManager(Context context){
        this.context = context;
    }
    /**
     * typeId is sent only on the API path, where the deduction is always one coin with consumetype
     * 1; failures on that path are ignored by the empty onFailed.
     */
    public void consumeCoins(int typeId, boolean viaApi) {
        if (viaApi) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", typeId);
            params.put("consumecoins", 1);
            params.put("descinfo", "扣除金币");
            params.put("consumetype", 1);
            ApiClient.request(this.context, "1043", GsonUtils.beanToJson(params), new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(result);
                        String status = obj.getString("status");
                        // Only status "0" triggers a user-info refresh; a reply without a status
                        // field throws JSONException, whose stack trace is printed.
                        if (status.equals("0")) {
                            AccountManager.getInstance(context).refreshUserInfo("", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                }
            });
        } else {
            // Written with its full package name because this class has the same simple name; the
            // "refresh" event with "userinfo" lets listeners reload user info after the local
            // deduction.
            com.mg.aiway.config.ConsumeManager.getInstance().consume();
            RxBus.get().post("refresh", new SessionState("userinfo"));
        }
    }
    /**
     * Always deducts locally, so typeId has no effect here.
     */
    public void consume(int typeId) {
        this.consumeCoins(typeId, false);
    }
    public interface ConsumeCallback {

        void onFailed(String msg);

        void onConsumeInfo(ConsumeInfo consumeInfo);
    }

    public void fetchConsumeInfo(final ConsumeCallback callback) {
        try {
            ApiClient.request(this.context, "1117", "", new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    final ConsumeInfo info = new Gson().fromJson(result, ConsumeInfo.class);
                    // The quota values are stored before the status is checked, so a reply with a
                    // non-"0" status still overwrites all six settings.
                    CommonSetting.instance().setAIWriteLimit(info.aiWriteLimit);
                    CommonSetting.instance().setAIWriteNum(info.aiWriteNum);
                    CommonSetting.instance().setSeniorLimit(info.seniorLimit);
                    CommonSetting.instance().setSeniorNum(info.seniorNum);
                    CommonSetting.instance().setOriginalLimit(info.originalLimit);
                    CommonSetting.instance().setOriginalNum(info.originalNum);
                    if ("0".equals(info.status)) {
                        if (callback != null) {
                            callback.onConsumeInfo(info);
                        }
                    } else {
                        if (callback != null) {
                            // Status "100027" is mapped to a fixed permission-or-upgrade message;
                            // every other non-"0" status passes the server's descinfo through.
                            if ("100027".equals(info.status)) {
                                callback.onFailed("请检查权限或升级版本");
                            } else {
                                callback.onFailed(info.descinfo);
                            }
                        }
                    }
                }

                @Override
                public void onMessage(String code, String msg) {
                    callback.onFailed(msg);
                }

                @Override
                public void onFailed(String errorMsg) {
                    callback.onFailed(errorMsg);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach this catch; they are
            // reported with the network_error string resource.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
