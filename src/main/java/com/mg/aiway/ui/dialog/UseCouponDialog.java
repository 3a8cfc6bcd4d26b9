/*
 * Centered purchase dialog that applies a coupon to a charge plan. The user picks a payment method
 * and agrees to the membership terms, and the dialog then reports the chosen pay type. Callers set
 * the coupon, charge info and item listener before show: onCreate fills prices from them, and the
 * buy action calls the listener. onCreate also fills in a missing coupon end time. Both onCreate
 * and submitCoupon store the coupon under "vip_coupon" and post a "refresh" event when that key is
 * still empty. payType and agreed are the state that clicks change and submitCoupon reads.
 */
package com.mg.aiway.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.network.bean.CouponInfos;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.util.DateUtil;

public class UseCouponDialog extends Dialog implements View.OnClickListener {


    Context context;

    /**
     * Codes match the rows: 1 for the wechat row and 2 for the alipay row. It stays 2 until a row
     * is tapped.
     */
    int payType = 2;
    /**
     * Starts false, so the first buy opens AgreementDialog unless the checkbox was tapped first.
     */
    boolean agreed = false;

    ChargeInfo chargeInfo;
    ImageView choiceIv, wechatIv, alipayIv, closeIv;
    TextView xieyiTv, priceTv, discountPriceTv, discountPriceTv2, oldPriceTv;
    LinearLayout wechatLl, alipayLl;
    View buyTv;
    ItemClickListener itemClickListener;
    int couponType = 0;
    CouponInfos coupon;

    public UseCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_use_coupon);

        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);

        }

        choiceIv = findViewById(R.id.m_choice_iv);
        xieyiTv = findViewById(R.id.m_xieyi_tv);
        priceTv = findViewById(R.id.m_price_tv);
        discountPriceTv = findViewById(R.id.m_discount_price_tv);
        discountPriceTv2 = findViewById(R.id.m_discount_price_tv2);
        oldPriceTv = findViewById(R.id.m_old_price_tv);
        wechatIv = findViewById(R.id.m_wechat_iv);
        alipayIv = findViewById(R.id.m_alipay_iv);
        wechatLl = findViewById(R.id.m_wechat_ll);
        alipayLl = findViewById(R.id.m_alipay_ll);
        buyTv = findViewById(R.id.m_buy_tv);
        closeIv = findViewById(R.id.m_close_iv);

        choiceIv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);
        wechatLl.setOnClickListener(this);
        alipayLl.setOnClickListener(this);
        buyTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        // Any exception while pricing or storing, such as a non-numeric price or a null
        // chargeInfo, clears "vip_coupon", logs the message with the coupon JSON and closes the
        // dialog.
        try {
            if (coupon != null) {
                // A coupon without end_time gets one: start is the current epoch second, end adds
                // the remote coupon time, and the earlier of end and the parsed endtime field is
                // kept.
                if (StringUtil.isEmpty(coupon.end_time)) {
                    coupon.start_time = System.currentTimeMillis() / 1000 + "";
                    int time = RemoteConfig.getInstance().getCoupounTime();
                    long start = Long.parseLong(coupon.start_time);
                    long end = (start + time);
                    coupon.end_time = end + "";
                    long endtime = Long.parseLong(DateUtil.toTimestamp(coupon.endtime, "yyyy-MM-dd HH:mm:ss"));
                    // For example, start 1000 and time 600 give end 1600. An endtime of 1500 gives
                    // diff -100, so end_time becomes 1500, while an endtime of 2000 keeps 1600.
                    long diff = endtime - end;
                    if (diff > 0) {
                        coupon.end_time = end + "";
                    } else {
                        coupon.end_time = endtime + "";
                    }

                }
                priceTv.setText(Utils.setFormat("#.##", coupon.price) + "");
                // The shown discount price is the promotion price minus the coupon price; for
                // example, "99" and "20" give "79.0", which is then passed to Utils.setFormat with
                // "#.##".
                String disPrice = (Float.parseFloat(chargeInfo.promotionPrice) - Float.parseFloat(coupon.price)) + "";
                discountPriceTv.setText(Utils.setFormat("#.##", disPrice) + "");
                discountPriceTv2.setText(Utils.setFormat("#.##", disPrice) + "");
                oldPriceTv.setText(Utils.setFormat("#.##", chargeInfo.promotionPrice));
            }
            // Stores and announces the coupon only when "vip_coupon" is empty; if it already holds
            // a value, nothing is written or posted.
            if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
                SPUtils.put("vip_coupon", new Gson().toJson(coupon));
                SessionState sessionState = new SessionState("coupon_get");
                sessionState.setCouponInfos(coupon);
                RxBus.get().post("refresh", sessionState);
            }
        } catch (Exception e) {
            SPUtils.remove("vip_coupon");
            UmengUtil.exportEventLog("UseCouponDialog", e.getMessage() + ";" + GsonUtils.beanToJson(coupon));
            dismiss();
        }
        // Html.fromHtml renders the agreement title in the highlight colour given by the font tag.
        xieyiTv.setText(Html.fromHtml("开通前请阅读《<font color='#F2A825'>会员协议</font>》"));


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_choice_iv:
                if (agreed) {
                    agreed = false;
                    choiceIv.setImageResource(R.mipmap.icon_coupon_unchoice);
                } else {
                    choiceIv.setImageResource(R.mipmap.icon_choice_blue);
                    agreed = true;
                }
                break;
            case R.id.m_xieyi_tv:
                HelpActivity.startWithTitle((Activity) context, "会员协议", "www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI文案鱼&abb=示例&c=示例企业&type=xz&appid=YOUR_APP_ID");
                break;
            case R.id.m_wechat_ll:
                payType = 1;
                updatePayChoice();
                break;
            case R.id.m_alipay_ll:
                payType = 2;
                updatePayChoice();
                break;
            case R.id.m_buy_tv:
                // Without prior agreement, confirming in AgreementDialog both marks the terms
                // agreed and submits, in one step.
                if (!agreed) {
                    AgreementDialog agreementDialog = new AgreementDialog(context);
                    agreementDialog.setListener(new ToggleListener() {
                        @Override
                        public void onReset() {
                            choiceIv.setImageResource(R.mipmap.icon_choose);
                            agreed = true;
                            submitCoupon();
                        }
                    });
                    agreementDialog.show();
                } else {
                    submitCoupon();
                }

                break;
            case R.id.m_close_iv:
                dismiss();
                break;
        }

    }

    private void submitCoupon() {
        // Repeats the onCreate check, so the coupon is stored and announced before payment if the
        // key is empty at this point.
        if (StringUtil.isEmpty((String) SPUtils.get("vip_coupon", ""))) {
            SPUtils.put("vip_coupon", new Gson().toJson(coupon));
            SessionState sessionState = new SessionState("coupon_get");
            sessionState.setCouponInfos(coupon);
            RxBus.get().post("refresh", sessionState);
        }
        // itemClickListener must be set before buying; it receives payType, and this dialog is not
        // dismissed here.
        itemClickListener.onItemsClick(payType);
    }

    /**
     * Highlights the chosen row and clears the other. It runs only on row taps, so the first look
     * comes from the layout.
     */
    private void updatePayChoice() {
        wechatIv.setImageResource(payType == 1 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        wechatLl.setBackgroundResource(payType == 1 ? R.drawable.rect_f5f5f5_r8 : R.color.transparent);
        alipayIv.setImageResource(payType == 2 ? R.mipmap.icon_coupon_choice : R.mipmap.icon_coupon_unchoice);
        alipayLl.setBackgroundResource(payType == 2 ? R.drawable.rect_f5f5f5_r8 : R.color.transparent);

    }
}
