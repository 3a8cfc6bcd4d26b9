/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), a vendor AAR the registry does not serve: one-tap sign-in through the carrier is not available here (no SIM card), so getLoginToken answers onTokenFailed.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    /** Result code for "no SIM card", which rules out carrier sign-in. */
    private static final String CODE_NO_SIM = "600007";

    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String authSdkInfo;
    private AuthUIConfig authUIConfig;
    private boolean landscapeFullScreen;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper, now reporting to this listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        this.landscapeFullScreen = keep;
    }

    /** Checks whether carrier sign-in could work; the answer comes with getLoginToken. */
    public void checkEnvAvailable(int type) {
    }

    /** Asks for a sign-in token: fails, as there is no SIM card to sign in with. */
    public void getLoginToken(Context context, int timeout) {
        handler.post(() -> {
            TokenResultListener target = listener;
            if (target != null) {
                target.onTokenFailed(failure(CODE_NO_SIM, "未检测到SIM卡"));
            }
        });
    }

    /** No sign-in page is open here. */
    public void hideLoginLoading() {
    }

    /** No sign-in page is open here. */
    public void quitLoginPage() {
    }

    private static String failure(String code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
