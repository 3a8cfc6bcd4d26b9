/*
 * Reloads the logged-in user's account data and spreads it to the local managers. refresh checks
 * the login state and then fetches ConsumeInfo through ConsumeManager. On success it writes the
 * VIP state, the coin balance and the remaining free count, posts the refresh event and answers
 * the callback. The other public methods only forward to refresh, and refresh does not read the
 * tag. The singleton keeps the application context, so callers may pass any Context.
 */
package com.mg.aiway.config;

import android.content.Context;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ConsumeInfo;
import com.mg.aiway.utils.GsonUtils;

/**
 * 重新获取登录用户的账户与会员状态（1117 GetPaymentInfo）。refresh、refreshUserInfo、refreshVip、
 * updateUser、saveUserInfo、autoLogin 都做这一件事：保存结果后在 "refresh" 上发出 "userinfo"。
 * 第一个参数标明调用来源，callback 可为 null。
 */
public class AccountManager {

    private static volatile AccountManager instance;
    private final Context context;

    private AccountManager(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }

    public void refresh(String tag, final ResultCallback callback) {
        // When the user is not logged in, no request is made and no event is posted; a non-null
        // callback gets "请先登录".
        if (!UserManager.getInstance().isLogin()) {
            if (callback != null) {
                callback.onFailed("请先登录");
            }
            return;
        }
        // The full package name is needed because com.mg.aiway.config also has a ConsumeManager,
        // the one used below for the free count.
        new com.mg.aiway.api.ConsumeManager(context).fetchConsumeInfo(new com.mg.aiway.api.ConsumeManager.ConsumeCallback() {
            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }

            @Override
            public void onConsumeInfo(ConsumeInfo info) {
                // All three local stores are updated before the event goes out, so listeners that
                // react to "userinfo" read the new values.
                VipManager.getInstance().update(info);
                UserManager.getInstance().setCoins(info.coins);
                // 剩余免费次数以服务端为准，本地扣减到下次刷新为止
                ConsumeManager.getInstance().setCountFromString(info.freetextnum);
                RxBus.get().post("refresh", new SessionState("userinfo"));
                if (callback != null) {
                    // The callback gets the ConsumeInfo serialized back to JSON, not the server's
                    // original text.
                    callback.onSuccess(GsonUtils.beanToJson(info));
                }
            }
        });
    }

    public void refreshUserInfo(String tag, ResultCallback callback) {
        refresh(tag, callback);
    }

    public void refreshVip(String tag, ResultCallback callback) {
        refresh(tag, callback);
    }

    public void updateUser(String tag, ResultCallback callback) {
        refresh(tag, callback);
    }

    public void saveUserInfo(String tag, ResultCallback callback) {
        refresh(tag, callback);
    }

    public void autoLogin(String tag, ResultCallback callback) {
        refresh(tag, callback);
    }
}
