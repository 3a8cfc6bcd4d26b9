/*
 * Shows a VIP limit notice with a close icon that dismisses it and a confirm button that opens
 * VipCenterActivity without dismissing the dialog. Its width is the screen width less 80 dp, and
 * its height wraps the content.
 */
package com.mg.aiway.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

/**
 * VIP限制弹窗
 */
public class VipLimitDialog extends Dialog implements View.OnClickListener {

    private boolean closable = false;

    private static final int MSG_WAIT = 2;
    private static final int MSG_TOAST = 4;

    private static int sharedCount = 0;

    Context context;
    View closeView;
    TextView sureView;

    ItemClickListener listener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TOAST:
                    ToastUtils.show(context, String.valueOf(msg.obj));
                    break;
            }
        }
    };

    public VipLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_close_iv) {
            dismiss();
        } else if (id == R.id.m_sure_tv) {
            // The context should be an Activity, because the intent carries no
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(context, VipCenterActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera_limit);

        //更改对话框大小
        getWindow().setLayout(ScreenUtil.getScreenWidth(context) - Utils.dip2px(getContext(), 80), -2);
        closeView = findViewById(R.id.m_close_iv);
        sureView = findViewById(R.id.m_sure_tv);
        closeView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }
}
