/*
 * Runs two login flows, SMS by phone number and a ParamsInfos item, through one ThirdPartyLogin
 * call each, and reports back through a LoginCallback. Each public login method stores the
 * callback in a shared field and posts a message to its Handler, whose handleMessage builds the
 * request. On success the result callback bumps a login counter in SPUtils, posts a SessionState
 * on the RxBus "refresh" tag and refreshes AccountManager; on failure it posts "hide_logining".
 * Because the callback field is shared, a second login started before the first reports replaces
 * it.
 */
package com.mg.aiway.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.aiui.activity.personal.PersonalInfoStore;
import com.mg.aiway.api.ThirdPartyLogin;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.utils.SPUtils;

public class AccountLogin implements ToastHelper {

    private static AccountLogin instance;
    private Context context;

    private AccountLogin(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the singleton, and later context
     * arguments are ignored.
     */
    public static synchronized AccountLogin getInstance(Context context) {
        if (instance == null) {
            instance = new AccountLogin(context);
        }
        return instance;
    }

    private LoginCallback callback;

    public interface LoginCallback {
        void onSuccess();
        void onFailed(String msg);
    }

    //sms 登录
    public void loginWithSms(String phoneNumber, LoginCallback callback) {
        // Stored before posting because the handler reads it only when the login result arrives.
        this.callback = callback;
        Message message = new Message();
        message.what = 0;
        message.obj = phoneNumber;
        smsLoginHandler.sendMessage(message);
    }

    // 密码登录
    public void loginWithPassword(ParamsInfos item, LoginCallback callback) {
        this.callback = callback;
        Message message = new Message();
        message.what = 0;
        message.obj = item;
        passwordLoginHandler.sendMessage(message);
    }

    // 登录的流程
    @SuppressLint("HandlerLeak")
    Handler smsLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler handles messages on the looper of the thread that created
            // this object.
            String phoneNumber = (String) msg.obj;
            // The phone number fills several positional fields, and one field takes it with
            // "aiway" appended, e.g. "123" becomes "123aiway".
            new ThirdPartyLogin(context).login(new ThirdPartyLogin.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess();
                    // Counts successful SMS logins; with nothing stored, the default 0 becomes 1
                    // after the first success.
                    Integer phoneCount = (Integer) SPUtils.get(PersonalInfoStore.userinfoPhoneKey, 0);
                    phoneCount++;
                    SPUtils.put(PersonalInfoStore.userinfoPhoneKey, phoneCount);
                    RxBus.get().post("refresh", new SessionState("login"));
                    AccountManager.getInstance(context).refresh("", null);
                }

                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                    RxBus.get().post("refresh", new SessionState("hide_logining"));
                }
            }, "SMS", phoneNumber, phoneNumber + "aiway", phoneNumber, "", "", phoneNumber, "", "", "", phoneNumber);
        }
    };


    @SuppressLint("HandlerLeak")
    Handler passwordLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ParamsInfos item = (ParamsInfos) msg.obj;
            new ThirdPartyLogin(context).login(new ThirdPartyLogin.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    RxBus.get().post("refresh", new SessionState("login"));
                    // Password logins keep a separate count under userinfoThirdKey, and here the
                    // callback runs last, after the refresh event and the toast.
                    Integer phoneCount = (Integer) SPUtils.get(PersonalInfoStore.userinfoThirdKey, 0);
                    phoneCount++;
                    SPUtils.put(PersonalInfoStore.userinfoThirdKey, phoneCount);
                    AccountManager.getInstance(context).refresh("", null);
                    AccountLogin.this.showToast("登录成功");
                    callback.onSuccess();
                }

                @Override
                public void onFailed(String msg) {
                    callback.onFailed(msg);
                    RxBus.get().post("refresh", new SessionState("hide_logining"));
                }
            }, item.authtype, item.authname, item.authpassword, item.name, item.sex, "", "", "", "", item.photo, item.authunionid);
        }
    };
}
