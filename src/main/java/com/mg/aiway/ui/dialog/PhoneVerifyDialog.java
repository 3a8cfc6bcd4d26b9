/*
 * Binds a phone number by SMS code. The get-code button validates the number and asks
 * SmsCodeSender for a code. The bind button checks the entered code and phone against what that
 * request returned, and on a match saves the phone through ProfileUpdater. Callbacks report back
 * by sending messages to the handler, which shows toasts and runs a 60-second countdown that keeps
 * the get-code button disabled.
 */
package com.mg.aiway.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.aiway.R;
import com.mg.aiway.api.ProfileUpdater;
import com.mg.aiway.api.SmsCodeSender;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.NumberUtils;
import com.mg.baseutils.toast.ToastUtils;

/**
 * 手机号认证弹窗
 */
public class PhoneVerifyDialog extends Dialog implements View.OnClickListener {

    Context context;

    /**
     * 输入手机号
     */
    EditText phoneEdit;

    /**
     * 输入验证码
     */
    EditText codeEdit;

    /**
     * 获取验证码
     */
    TextView getCodeView;

    /**
     * 取消
     */
    TextView cancelView;

    /**
     * 验证并绑定
     */
    TextView bindView;

    private static final int MSG_CODE_SENT = 0;
    private static final int MSG_TOAST = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtils.show(context, "验证码已发送!");
                    startCountdown();
                    break;
                case MSG_TOAST:
                    String content = (String) msg.obj;
                    ToastUtils.show(context, content);
                    break;
            }
        }
    };

    public PhoneVerifyDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * Seconds left before the get-code button is enabled again; it is set to totalSeconds in
     * onCreate and again when a countdown ends.
     */
    private int countdown;

    private final int totalSeconds = 60;

    String phone;
    String code;

    /**
     * Code and phone from the last successful send; both stay null until a send succeeds, so a
     * bind attempt before that fails the match check.
     */
    String expectedCode;
    String expectedPhone;

    /**
     * Each run decrements first, so a countdown starting at 60 shows 60s, then 59s and so on down
     * to 0s. One tick later the text, colour, counter and clickability are reset; until then the
     * task reschedules itself every second.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown >= 0) {
                getCodeView.setText("获取验证码(" + countdown + "s)");
                getCodeView.setTextColor(context.getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                getCodeView.setText("获取验证码");
                countdown = totalSeconds;
                getCodeView.setClickable(true);
                getCodeView.setTextColor(context.getResources().getColor(R.color.theme_color));
            }
        }
    };

    /**
     * 提交绑定的手机号码
     */
    private void submitBind() {
        // The phone goes into the shared UserManager instance before updateProfile runs and is not
        // restored if the update fails.
        UserManager.getInstance().phone = phone;
        new ProfileUpdater(context)
                .updateProfile(new ProfileUpdater.ProfileCallback() {
                    @Override
                    public void onFailed(String msg) {
                        Message message = new Message();
                        message.what = MSG_TOAST;
                        message.obj = msg;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // On success the user info is persisted and the dialog closes, with the
                        // toast sent through the handler.
                        UserManager.getInstance().saveUserInfo();
                        dismiss();
                        Message message = new Message();
                        message.what = MSG_TOAST;
                        message.obj = "认证成功!";
                        handler.sendMessage(message);
                    }
                });
    }

    private void startCountdown() {
        getCodeView.setClickable(false);
        getCodeView.setText("获取验证码(" + countdown + "s)");
        getCodeView.setTextColor(context.getResources().getColor(R.color.third_color));
        // Removing any pending tick first keeps a repeated start from running two countdowns at
        // once.
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
    }

    private void requestCode() {
        // The number is captured now, so a later change to the phone field cannot pair the
        // returned code with a different number.
        final String sentTo = phone;
        new SmsCodeSender(context)
                .sendSmsCode(new ResultCallback() {
                    @Override
                    public void onFailed(String msg) {

                    }

                    @Override
                    public void onSuccess(String code) {
                        expectedCode = code;
                        expectedPhone = sentTo;
                        handler.sendEmptyMessage(MSG_CODE_SENT);
                    }
                }, phone);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_code_tv) {
            phone = phoneEdit.getText().toString();
            if (StringUtil.isEmpty(phone)) {
                ToastUtils.show(context, "请输入手机号!");
                return;
            }
            if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.show(context, "手机号格式不正确!");
                return;
            }
            requestCode();
        } else if (id == R.id.m_cancle_tv) {
            dismiss();
        } else if (id == R.id.m_bind_tv) {
            phone = phoneEdit.getText().toString();
            code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context, "请输入手机号!");
                return;
            }
            if (!NumberUtils.isPhoneNumber(phone)) {
                ToastUtils.show(context, "手机号格式不正确!");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(context, "请输入验证码!");
                return;
            }
            // Both must match: a code sent to one number is rejected if the phone field was
            // changed to another before binding.
            if (!code.equals(expectedCode) || !phone.equals(expectedPhone)) {
                ToastUtils.show(context, "验证码不正确!");
                return;
            }
            submitBind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_verify_phone);

        //更改对话框大小
        getWindow().setLayout(Utils.getScreenW(context) - Utils.dip2px(context, 80), -2);

        phoneEdit = findViewById(R.id.m_phone_et);
        codeEdit = findViewById(R.id.m_code_et);
        getCodeView = findViewById(R.id.m_code_tv);
        cancelView = findViewById(R.id.m_cancle_tv);
        bindView = findViewById(R.id.m_bind_tv);
        // The counter starts full here, so the first startCountdown shows 60s.
        countdown = totalSeconds;

        getCodeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        bindView.setOnClickListener(this);
    }
}
