/*
 * Shows a membership-agreement dialog with three controls: a close icon that dismisses it, an
 * agreement link that opens the help screen with a title and a fixed URL, and a confirm button
 * that calls the listener's onReset and then dismisses.
 */
package com.mg.aiway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.api.callback.ToggleListener;

/**
 * 会员协议弹窗
 */
public class AgreementDialog extends Dialog {

    Context context;

    ToggleListener listener;

    int selectedIndex;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void onViewClick(View v) {
        if (v.getId() == R.id.m_cancle_iv) {
            dismiss();
        } else if (v.getId() == R.id.m_xieyi_tv) {
            // The context is cast to Activity here, so this dialog must be built with an Activity
            // context or tapping the link throws ClassCastException.
            HelpActivity.startWithTitle((Activity) context, "会员协议", "www.agreement-host.example/newapp/default/#/pages/agreement/agreement?app=示例应用&abb=示例&c=示例企业&type=xz&appid=YOUR_APP_ID");
        } else if (v.getId() == R.id.m_sure_tv) {
            // The listener is called without a null check, so setListener must run before the
            // confirm button can be tapped.
            listener.onReset();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);

        findViewById(R.id.m_cancle_iv).setOnClickListener(this::onViewClick);
        findViewById(R.id.m_xieyi_tv).setOnClickListener(this::onViewClick);
        findViewById(R.id.m_sure_tv).setOnClickListener(this::onViewClick);

    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }
}
