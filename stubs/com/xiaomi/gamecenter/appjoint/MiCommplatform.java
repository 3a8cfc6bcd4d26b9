/**
 * Stand-in for the Xiaomi game SDK (com.xiaomi.gamecenter.appjoint.MiCommplatform), a vendor AAR the registry does not serve: there is no Xiaomi service here, so sign-in answers cancelled and every payment answers failed (never paid).
 */
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiAppInfo;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

public class MiCommplatform {

    private static final int INIT_DONE = -2001;
    private static final int LOGIN_CANCEL = -12;
    private static final int PAY_FAILED = -4000;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private static Application application;
    private static MiAppInfo appInfo;

    private boolean toastDisplay = true;
    private boolean alertDialogDisplay = true;
    private OnAlertListener alertListener;

    private MiCommplatform() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** Keeps the app info; that is all the set-up there is here. */
    public static void Init(Context context, MiAppInfo info, final OnInitProcessListener listener) {
        appInfo = info;
        if (listener != null) {
            HANDLER.post(() -> listener.finishInitProcess(INIT_DONE, "init done"));
        }
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void setToastDisplay(boolean display) {
        this.toastDisplay = display;
    }

    public void setAlertDialogDisplay(boolean display) {
        this.alertDialogDisplay = display;
    }

    public void setOnAlertListener(OnAlertListener listener) {
        this.alertListener = listener;
    }

    /** No Xiaomi account can sign in here: answers cancelled. */
    public void miLogin(Activity activity, final OnLoginProcessListener listener, int loginType, String from, String fuid) {
        if (listener != null) {
            HANDLER.post(() -> listener.finishLoginProcess(LOGIN_CANCEL, null));
        }
    }

    /** Nobody is signed in, since sign-in never succeeds here. */
    public MiAccountInfo getLoginInfo() {
        return null;
    }

    /** Xiaomi payment is not available here: answers failed, so the order stays unpaid. */
    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener, String payChannel, String extra) {
        if (listener != null) {
            HANDLER.post(() -> listener.finishPayProcess(PAY_FAILED, "支付不可用"));
        }
    }
}
