/*
 * Launch screen that gets policy consent and then moves on to MainActivity. initView compares the
 * stored version code with the current one. If they match it calls init directly; otherwise it
 * opens StatementActivity, which answers with a "refresh" RxBus event handled by onRefresh.
 * Agreeing, either there or in the fallback privacy dialog, stores the version and runs init. init
 * starts the SDKs and fetches remote config, and once the fetch finishes a delayed handler message
 * opens MainActivity. All navigation and policy-page launches go through the single handler, whose
 * queue is cleared on leaving or on destroy.
 */
package com.mg.aiway.aiui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.binding.SplashActivityBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.TokenManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.Utils;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseVBActivity<SplashActivityBinding> {

    private static final int SPLASH_DELAY_MS = 2000;
    private static final int MSG_GO_MAIN = 1;
    public static final String KEY_VERSION = "version";
    private static final int MSG_SHOW_POLICY = 2;

    /**
     * Dispatches on message.what. MSG_GO_MAIN navigates to MainActivity. MSG_SHOW_POLICY opens
     * HelpActivity with the URL from obj and a title chosen by arg1: 1 means user terms, any other
     * value means privacy policy. A what equal to SPLASH_DELAY_MS (2000) shows the privacy dialog;
     * onRefresh sends it after a refusal.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_GO_MAIN:
                    goToMain();
                    break;
                case MSG_SHOW_POLICY:
                    if (message.arg1 == 1) {
                        HelpActivity.startWithTitle(
                                SplashActivity.this, "用户服务条款", (String) message.obj
                        );
                    } else {
                        HelpActivity.startWithTitle(
                                SplashActivity.this, getString(R.string.app_name) + "隐私政策", (String) message.obj
                        );
                    }
                    break;
                case SPLASH_DELAY_MS:
                    showPrivacyDialog();
                    break;
            }
            return false;
        }
    });

    /**
     * Loads device info, and for a logged-out user fetches the device id. It then fetches remote
     * config. MSG_GO_MAIN is queued 1500 ms after the config listener's finish fires, so leaving
     * the splash screen waits on that fetch.
     */
    private void initAppServices() {
        DeviceInfo.getInstance().loadDeviceInfo();
        if (UserManager.getInstance().isLoggedIn()) {
            String token = UserManager.getInstance().token;
        } else {
            Utils.getDeviceId(this);
        }
        RemoteConfig.getInstance().fetchConfig(new RemoteConfig.OnFinishListener() {
            @Override
            public void finish() {
                handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1500);
            }
        });
    }

    /**
     * Reached three ways: a matching stored version at startup, the "agree_xieyi" event, and the
     * dialog's agree button. It records consent and starts the SDKs and the token refresh timer
     * before the app services.
     */
    private void init() {
        SPUtils.put("agree_permission", true);
        BaseApplication.getInstance().initSdks();
        TokenManager.getInstance().startRefreshTimer();
        initAppServices();
    }

    private void showPrivacyDialog() {
        final Dialog dialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);
        String policyText = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";
        TextView contentView = (TextView) dialog.findViewById(R.id.content);

        SpannableString policySpan = new SpannableString(policyText);
        // Every occurrence of the user-agreement title gets its own span. The end adds 6, the
        // length of the bracketed title, and searching from start+1 moves past the current match.
        // For example, a match at index i is linked over i to i+6.
        for (int startUser = policyText.indexOf("《用户协议》");
             startUser != -1;
             startUser = policyText.indexOf("《用户协议》", startUser + 1)
        ) {
            PolicyLinkSpan userPolicy = new PolicyLinkSpan(this, 1, Utils.getUserStatementUrl());
            policySpan.setSpan(userPolicy, startUser, startUser + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Same scan for the privacy-policy title, with linkType 2 so the handler picks the privacy
        // title.
        for (int startPrivacy = policyText.indexOf("《隐私政策》");
             startPrivacy != -1;
             startPrivacy = policyText.indexOf("《隐私政策》", startPrivacy + 1)
        ) {
            PolicyLinkSpan privacyPolicy = new PolicyLinkSpan(this, 2, Utils.getPricacyUrl());
            policySpan.setSpan(privacyPolicy, startPrivacy, startPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        contentView.setText(policySpan);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // Storing the current version code makes the next launch take the direct init path in
        // initView.
        dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(KEY_VERSION, Utils.getVersionCode());
                init();
                dialog.dismiss();
            }
        });
        // Declining ends the whole process, so the app cannot be used without consent.
        dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
                dialog.dismiss();
            }
        });
    }

    private void goToMain() {
        // Clearing pending messages first keeps a queued policy or dialog message from firing
        // after this screen is left.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToStatement() {
        Intent intent = new Intent(this, StatementActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registration comes before goToStatement so the answer StatementActivity posts reaches
        // onRefresh.
        RxBus.get().register(this);
        // The default 0 covers a user who has never agreed. Any mismatch, such as a first install
        // or an upgrade, shows the statement again.
        int lastVersionCode = (Integer) SPUtils.get(KEY_VERSION, 0);
        if (lastVersionCode == Utils.getVersionCode()) {
            init();
        } else {
            goToStatement();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and clearing the handler keeps bus events and delayed messages from
        // reaching this activity after it is destroyed.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState sessionState) {
        // The label is the string StatementActivity posts from its buttons or from back.
        String msg = sessionState.label;
        if (msg.equals("agree_xieyi")) {
            SPUtils.put(KEY_VERSION, Utils.getVersionCode());
            init();
        } else if (msg.equals("refuse_xieyi")) {
            // On refusal it reports a denied grant to the Umeng SDK, clears the stored flag and
            // shows the privacy dialog as a second chance to agree.
            UMConfigure.submitPolicyGrantResult(SplashActivity.this, false);
            SPUtils.put("agree_permission", false);
            handler.sendEmptyMessage(SPLASH_DELAY_MS);
        }
    }

    /**
     * Clickable span for one policy title. A click does not open the page directly but posts
     * MSG_SHOW_POLICY with the URL and link type to the activity handler.
     */
    private class PolicyLinkSpan extends ClickableSpan {

        private Context context;
/**用户协议 or 隐私政策*/
        int  linkType;
         private String policyUrl;

        public PolicyLinkSpan(SplashActivity activity, int linkType, String policyUrl) {
            this.context = activity;
            this.policyUrl  = policyUrl;
            this.linkType = linkType;
        }

        @Override
        public void onClick(View widget) {
            Message message = handler.obtainMessage(MSG_SHOW_POLICY);
            message.obj = policyUrl;
            // The handler treats arg1 1 as the user terms and any other value as the privacy
            // policy.
            message.arg1 = linkType;
            message.sendToTarget();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            int color = Color.BLUE;
            ds.setColor(color);
            // Draws the linked title in blue with no underline.
            ds.setUnderlineText(false);
        }
    }
}
