/*
 * Singleton that hands a warning request for a given user to BanManager's ban dialog, shown over
 * the given activity.
 */
package com.mg.aiway.manager;

import android.app.Activity;

import com.mg.aiway.config.BanManager;

/**
 * 违规提示：记一次违规并弹出封禁提醒（同 BanManager.showBanDialog）。
 */
public class LoginHelper {

    private static volatile LoginHelper instance;

    /**
     * Lazily created with double-checked locking on a volatile field.
     */
    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    public void showWarning(Activity activity, String userId) {
        BanManager.getInstance().showBanDialog(activity, userId);
    }
}
