/*
 * Sends the signed-in user's locally held name, phone and WeChat name to the server as request
 * 1005. updateProfile builds a JSON map from UserManager's fields, posts it through ApiClient and
 * passes the outcome on to a ProfileCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 把本地的用户资料（昵称、手机号、微信名）提交到服务端（1005 UpdateUserInfo）。
 */
public class ProfileUpdater {
    Context context;

    public ProfileUpdater(Context context) {
        this.context = context;
    }

    public interface ProfileCallback {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    public void updateProfile(ProfileCallback callback) {
        // Gson by default leaves out map entries whose value is null, so an unset field is not
        // sent at all rather than sent as null.
        Map<String, String> params = new HashMap<>();
        params.put("name", UserManager.getInstance().userName);
        params.put("telephone", UserManager.getInstance().phone);
        params.put("weixin", UserManager.getInstance().wxName);
        ApiClient.post(context, "1005", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                callback.onSuccess(msg);
            }

            @Override
            public void onFailed(String errorMsg) {
                callback.onFailed(errorMsg);
            }
        });
    }
}
