/*
 * Confirmation dialog for the membership agreement: the confirm button calls the
 * VipAgreementListener and closes, the cancel icon only closes, and the agreement text opens
 * HelpActivity with the agreement page. setListener must be called before confirm is tapped, and
 * the context must be an Activity for the agreement link to open.
 */
package com.mg.aiway.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.api.callback.VipAgreementListener;

public class ShowVipXieyiDialog extends Dialog {
    VipAgreementListener listener;

    public void setListener(VipAgreementListener listener){
        this.listener=listener;
    }

    int xieyiType;



    public ShowVipXieyiDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.m_cancle_iv, R.id.m_sure_tv,R.id.m_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // listener is not null-checked here, so confirming with no listener set throws.
                listener.onConfirm();
                dismiss();
                break;
            case R.id.m_xieyi_tv:
                // The dialog stays open while the agreement page is shown, so the user can return
                // and confirm.
                HelpActivity.startWithTitle((Activity) context,"会员协议","www.docs.example/newapp/default/#/pages/agreement/agreement?app=AI文案鱼&abb=示例&c=示例企业&type=xz");
                break;
        }
    }
}
