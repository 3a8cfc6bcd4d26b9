/*
 * Bottom-sheet picker for a payment method. It reports the choice through an ItemClickListener and
 * then closes. The alipay row reports 2 and the wx row reports 1, the same codes UseCouponDialog
 * passes on; cancel only closes. The wx row is shown only when RemoteConfig.isShowWechatPay
 * returns true at creation time.
 */
package com.mg.aiway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.config.RemoteConfig;

public class PayDialog extends Dialog implements View.OnClickListener {

    Context context;
    LinearLayout alipayLl, wxLl;
    TextView cancelTv;
    /**
     * Must be set via setItemListener before a payment row is tapped, since onClick calls it
     * without a null check.
     */
    ItemClickListener itemListener;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        alipayLl = findViewById(R.id.m_alipay_ll);
        wxLl = findViewById(R.id.m_wx_ll);
        cancelTv = findViewById(R.id.m_cancle_tv);
        // Read once in onCreate, so a later change to the remote flag does not affect a dialog
        // that is already built.
        if (RemoteConfig.getInstance().isShowWechatPay()) {
            wxLl.setVisibility(View.VISIBLE);
        } else {
            wxLl.setVisibility(View.GONE);
        }

        alipayLl.setOnClickListener(this);
        wxLl.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_alipay_ll:
                itemListener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_wx_ll:
                itemListener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_cancle_tv:
                dismiss();
                break;
        }
    }
}
