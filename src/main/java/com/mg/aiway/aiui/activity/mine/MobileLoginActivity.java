/*
 * Drives an SMS login screen. Tapping the code button validates the phone and asks SmsCodeSender
 * for a code. The reply is stored with the phone it was sent for, and a countdown on the
 * main-thread handler blocks resending. The login button checks the agreement box, the phone
 * format, and that the typed code and phone match the stored pair, then calls
 * AccountLogin.loginWithSms, whose callbacks close the page or show the error. All callbacks run
 * on the same handler, which onDestroy clears.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.SmsCodeSender;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.MobileLoginBinding;
import com.mg.aiway.config.AccountLogin;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.mg.baseutils.util.NumberUtils;

/**
 * 手机号登录：获取验证码后以短信方式登录（LoginActivity 的“手机号”入口）。其它登录方式回到 LoginActivity。
 */
public class MobileLoginActivity extends BaseVBActivity<MobileLoginBinding> implements AccountLogin.LoginCallback {

    /**
     * Starting value for the resend countdown. The runnable decrements before it displays, so the
     * label shows 59s down to 1s, then resets.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Toggled by the check icon; login is refused until it is true.
     */
    private boolean agreementChecked = false;
    private int countdown;
    /**
     * serverCode and codePhone are set together on a successful send. Login requires both to equal
     * the current input, so changing the phone after sending makes the code fail.
     */
    private String serverCode;
    private String codePhone;

    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                getBinding().mCodeTv.setText("获取验证码(" + countdown + "s)");
                // Reposts itself every second until the count reaches zero, then restores the
                // label and makes the button clickable again.
                handler.postDelayed(this, 1000);
            } else {
                getBinding().mCodeTv.setText("获取验证码");
                getBinding().mCodeTv.setClickable(true);
            }
        }
    };

    @Override
    protected void initView() {
        getBinding().mCodeTv.setOnClickListener(this::onViewClicked);
        getBinding().mLoginTv.setOnClickListener(this::onViewClicked);
        getBinding().mChoiceIv.setOnClickListener(this::onViewClicked);
        getBinding().userStatement.setOnClickListener(this::onViewClicked);
        getBinding().privacy.setOnClickListener(this::onViewClicked);
        getBinding().mOneLoginLl.setOnClickListener(this::onViewClicked);
        getBinding().wx.setOnClickListener(this::onViewClicked);
        getBinding().qq.setOnClickListener(this::onViewClicked);
        getBinding().xiaomi.setOnClickListener(this::onViewClicked);
    }

    private void sendVerifyCode(String phone) {
        new SmsCodeSender(this).sendSmsCode(new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Posted to the main handler so the field writes and view changes run on the UI
                // thread, whatever thread the sender calls back on.
                handler.post(() -> {
                    serverCode = response;
                    codePhone = phone;
                    ToastUtils.showToast(MobileLoginActivity.this, "验证码已发送!");
                    getBinding().mCodeTv.setClickable(false);
                    countdown = COUNTDOWN_SECONDS;
                    // Removing any pending tick first stops a second successful send from running
                    // two countdowns at double speed.
                    handler.removeCallbacks(countdownRunnable);
                    handler.post(countdownRunnable);
                });
            }

            @Override
            public void onFailed(String reason) {
                handler.post(() -> ToastUtils.showToast(MobileLoginActivity.this, reason));
            }
        }, phone);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Read on every click, even for views that ignore it.
        String phone = getBinding().mPhoneEt.getText().toString();
        if (id == R.id.m_code_tv) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else {
                sendVerifyCode(phone);
            }
        } else if (id == R.id.m_login_tv) {
            String code = getBinding().mCodeEt.getText().toString();
            if (!agreementChecked) {
                ToastUtils.showToast(this, "请先阅读并同意用户服务条款和隐私政策");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, "请输入验证码!");
            } else if (!code.equals(serverCode) || !phone.equals(codePhone)) {
                ToastUtils.showToast(this, "验证码不正确!");
            } else {
                showLoading("登录中...");
                AccountLogin.getInstance(this).loginWithSms(phone, this);
            }
        } else if (id == R.id.m_choice_iv) {
            agreementChecked = !agreementChecked;
            getBinding().mChoiceIv.setImageResource(agreementChecked ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
        } else if (id == R.id.user_statement) {
            HelpActivity.startWithTitle(this, "用户服务条款", Utils.getUserStatementUrl());
        } else if (id == R.id.privacy) {
            HelpActivity.startWithTitle(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        } else {
            // 一键登录、微信、QQ、小米：回到登录页选择
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // Loading is dismissed and the page finished on the main thread, wherever AccountLogin
        // reports from.
        handler.post(() -> {
            dismissLoading();
            finish();
        });
    }

    @Override
    public void onFailed(String msg) {
        handler.post(() -> {
            dismissLoading();
            ToastUtils.showToast(MobileLoginActivity.this, msg);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and posted callbacks so that none touch the binding after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
