/*
 * Bottom-sheet dialog where the user types a redemption code and submits it to the server. Tapping
 * the pay text checks the code, sends logged-out users to login, and otherwise calls
 * exchangeCoupon. exchangeCoupon shows a progress spinner and posts the code as JSON under request
 * code "1140". On either server outcome the spinner is hidden, a toast is shown and the dialog
 * closes; the progressDialog field is the state the request and its callback share.
 */
package com.mg.aiway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import java.util.HashMap;

public class CashCouponDialog extends Dialog implements View.OnClickListener, ToastHelper {


    /**
     * The login redirect casts this to Activity, so the dialog must be built with an Activity
     * whenever the user may be logged out.
     */
    Context context;
    ImageView closeIv;
    EditText couponEt;
    TextView payTv;
    ProgressDialog progressDialog;

    public CashCouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);
        Window window = getWindow();
        if (window != null) {
            // Full width and content height, anchored at the bottom with the bottom animation
            // style, so it behaves as a bottom sheet.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        couponEt=findViewById(R.id.m_coupon_et);
        closeIv=findViewById(R.id.m_close_iv);
        payTv=findViewById(R.id.m_pay_tv);
        payTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_pay_tv:
                // A blank code stops here with a toast before the login check, so a logged-out
                // user is never sent to login for an empty code.
                if (StringUtil.isEmpty(couponEt.getText().toString())){
                    ToastUtils.show(context,"请输入兑换码号");
                    return;
                }
                if (UserManager.getInstance().isLogin()) {
                    exchangeCoupon();
                } else {
                    Utils.goLogin((Activity) context);
                }
                break;
        }
    }

    private void exchangeCoupon() {
        // Reads and checks the field again because this method does its own validation, reporting
        // through showToast rather than ToastUtils.
        String code = couponEt.getText().toString();
        if (StringUtil.isEmpty(code)) {
            showToast("请输入兑换码！");
            return;
        }
        progressDialog = ProgressDialog.show(context, null, "兑换中，请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        // The body is a one-entry JSON object; for example, code ABC123 is sent as
        // {"code":"ABC123"}.
        ApiClient.request(this.getContext(), "1140", new Gson().toJson(map), new ResultCallback() {
            @Override
            public void onFailed(String msg) {
                // The server's message is preferred; a null or empty one falls back to the generic
                // failure toast.
                if (!StringUtil.isEmpty(msg)) {
                    showToast(msg);
                } else {
                    showToast("兑换失败");
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                dismiss();
            }

            @Override
            public void onSuccess(String response) {
                // Account info is written through AccountManager before the success toast, and the
                // dialog then closes just as on failure.
                AccountManager.getInstance(context).saveUserInfo("", null);
                showToast("兑换成功");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                dismiss();
            }
        });
    }

}
