/*
 * Lets the user bind a phone number by requesting an SMS code and then confirming it. Tapping the
 * code button validates the number and asks SmsCodeSender for a code. The returned value and the
 * number it was sent to are kept, and tapping bind compares the entered number and code against
 * them before calling ProfileUpdater. Callbacks report back through the handler, which shows
 * toasts, starts the countdown that blocks the code button, or closes the screen. The "status"
 * extra decides whether skip is offered. Skip and back both call updateUser("", null) before
 * leaving.
 */
package com.mg.aiway.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ProfileUpdater;
import com.mg.aiway.api.SmsCodeSender;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityBindMobileBinding;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.util.NumberUtils;
import com.mg.baseutils.toast.ToastUtils;

public class BindMobileActivity extends BaseVBActivity<ActivityBindMobileBinding> {

    /**
     * Length of one countdown. countdown is set back to this in initView and whenever a countdown
     * ends.
     */
    private final int countdownSeconds = 60;
    /**
     * Seconds still shown on the code button; each tick of countdownRunnable lowers it by one.
     */
    private int countdown;

    String type;
    String status;
    String phone;
    String verifyCode;
    /**
     * Value returned by a successful code request; bind accepts only an entered code equal to it.
     */
    String serverCode;
    /**
     * Number the last successful code was sent to, so a code cannot be used after the number field
     * is changed.
     */
    String codePhone;
    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_ERROR = 1;

    private static final int MSG_FINISH = 3;
    private static final int MSG_FINISH_WITH_TOAST = 4;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj;
            // Drops queued messages once the activity is finishing, so no toast or countdown
            // starts on a closing screen.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_FINISH:
                    finish();
                    break;
                case MSG_FINISH_WITH_TOAST:
                    String desn = (String) msg.obj;
                    ToastUtils.showToast(BindMobileActivity.this, desn);
                    finish();
                    break;
                case MSG_CODE_SENT:
                    ToastUtils.showToast(BindMobileActivity.this, "验证码已发送!");
                    // Runs only after a send succeeded, so a failed request leaves the button
                    // clickable for a retry.
                    startCountdown();
                    break;
                case MSG_ERROR:
                    obj = (String) msg.obj;
                    ToastUtils.showToast(BindMobileActivity.this, obj);
                    break;
                default:
            }
        }
    };

    private void loginByPhone() {
        UserManager.getInstance().phone = phone;
        ProfileUpdater profileUpdater = new ProfileUpdater(this);
        profileUpdater.updateProfile(new ProfileUpdater.ProfileCallback() {
            @Override
            public void onSuccess(String response) {
                status = "onSuccess";
                // Clears the isBind flag that initView sets to true when a status extra was
                // passed.
                SPUtils.put("isBind", false);
                UserManager.getInstance().save();
                AccountManager.getInstance(BindMobileActivity.this).updateUser("", null);
                // Posts a login_complete session event on the "refresh" tag so subscribers can
                // update before this screen closes.
                RxBus.get().post("refresh", new SessionState("login_complete"));
                showMessage("登录成功");
                finish();

            }

            @Override
            public void onFailed(String reason) {
                // Failure is passed to the handler as MSG_ERROR and only shown as a toast; the
                // screen stays open so the user can try again.
                Message message = new Message();
                message.what = MSG_ERROR;
                message.obj = reason;
                handler.sendMessage(message);

            }
        });
    }

    private void sendVerifyCode() {
        // Captures the number when the request is made, so edits to the field before the reply do
        // not change what codePhone records.
        final String sentTo = phone;
        SmsCodeSender smsCodeSender = new SmsCodeSender(this);
        smsCodeSender.sendSmsCode(new ResultCallback() {
            @Override
            public void onFailed(String reason) {
                Message message = new Message();
                message.obj = reason;
                message.what = MSG_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String response) {
                // Kept only in memory; the bind check in onViewClicked compares the typed code
                // against it.
                serverCode = response;
                codePhone = sentTo;
                handler.sendEmptyMessage(MSG_CODE_SENT);
            }
        }, phone);

    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, ticks show 59 down to 0 and keep rescheduling. The next tick makes
            // it -1 and takes the else branch, so one run spans 61 one-second ticks.
            countdown--;
            if (countdown >= 0) {
                getBinding().codeText.setText("获取验证码(" + String.valueOf(countdown) + "s)");
                getBinding().codeText.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                getBinding().codeText.setText("获取验证码");
                // Resets the counter and re-enables the button so a later send starts a fresh
                // 60-second run.
                countdown = countdownSeconds;
                getBinding().codeText.setClickable(true);
                getBinding().codeText.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };

    private void startCountdown() {
        // 禁用发送验证码按钮
        getBinding().codeText.setClickable(false);
        // Shows the full remaining time at once, e.g. "(60s)", because the first decrement only
        // happens one second later.
        getBinding().codeText.setText("获取验证码(" + String.valueOf(countdown) + "s)");
        getBinding().codeText.setTextColor(getResources().getColor(R.color.third_color));
        // 每秒更新一次按钮文字
        handler.removeCallbacks(countdownRunnable);
        handler.postDelayed(countdownRunnable, 1000);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        applyImmersionBarSimple(getBinding().title.containerLayout);
        getBinding().title.titleTv.setText("手机绑定");
        countdown = countdownSeconds;
        // Without a status extra the skip button is shown. With one, isBind is saved as true and
        // skip is hidden.
        if (StringUtil.isEmpty(status)) {
            getBinding().skipButton.setVisibility(View.VISIBLE);
        } else {
            SPUtils.put("isBind",true);
            getBinding().skipButton.setVisibility(View.GONE);
        }
        getBinding().skipButton.setOnClickListener(this::onViewClicked);
        getBinding().title.backIv.setOnClickListener(this::onViewClicked);
        getBinding().codeText.setOnClickListener(this::onViewClicked);
        getBinding().bindButton.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Backing out clears the account the same way the skip and title back buttons do.
        AccountManager.getInstance(this).updateUser("", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks and queued messages so nothing touches the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_skip_tv || id == R.id.m_back_iv) {
            AccountManager.getInstance(this).updateUser("", null);
            finish();
        } else if (id == R.id.m_code_tv) {
            phone = getBinding().phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else {
                sendVerifyCode();
            }
        } else if (id == R.id.m_bind_tv) {
            phone = getBinding().phoneEdit.getText().toString();
            verifyCode = getBinding().codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "请输入手机号!");
            } else if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast(this, "手机号格式不正确!");
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast(this, "请输入验证码!");
            } else if (!verifyCode.equals(serverCode) || !phone.equals(codePhone)) {
                ToastUtils.showToast(this, "验证码不正确!");
            } else {
                loginByPhone();
            }
        }
    }


}
