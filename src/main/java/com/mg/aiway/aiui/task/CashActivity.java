/*
 * Shows the withdrawable commission and a second amount derived from it, a styled help text, and
 * routes clicks to going back, a withdrawal prompt or the bill list. Both amounts arrive as intent
 * extras and are set to "0" in initView when empty. The click handler reads them later, so
 * initView must run before any click is handled. A withdrawal with a non-zero amount opens a
 * WeChat customer-service chat when the installed WeChat reports a high enough API level.
 */
package com.mg.aiway.aiui.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.CashBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CashActivity extends BaseVBActivity<CashBinding> {

    /**
     * Withdrawable commission as text from the "cash_money" extra; never empty after initView,
     * which replaces an empty extra with "0".
     */
    String cashMoney;
    String money;

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("提现");
        cashMoney = getIntent().getStringExtra("cash_money");
        money = getIntent().getStringExtra("money");
        if (StringUtil.isEmpty(cashMoney)) {
            cashMoney = "0";
        }
        if (StringUtil.isEmpty(money)) {
            money = "0";
        }
        getBinding().cashMoneyText.setText(cashMoney);
        // Shows the result of Utils.cut applied to the total and the withdrawable amount; with
        // both extras missing it is computed from "0" and "0".
        getBinding().moneyText.setText(""+ Utils.cut(money,cashMoney,0));
        // The split result is not used here
        RemoteConfig.getInstance().getProxyReward().split(";");
        SpannableStringBuilder builder = new SpannableStringBuilder("1、如何提现?\n可在“用户中心->智能客服”联系客服提现。\n" +
                "\n" +
                "2、为什么我邀请的人充值后，我没有佣金？\n" +
                "(1)被邀请人需要是没有使用过本产品的新用户。\n" +
                "(2)被邀请人已经被其他用户邀请过了，不是你邀请的新用户。\n" +
                "(3)需要通过本页面进行转发或生成专属海报推广才有效\n" +
                "\n");
        // These spans use fixed character offsets into the literal above, such as 0 to 7 covering
        // "1、如何提现?", so any edit to the help text needs new offsets or the bold and colour ranges
        // shift onto the wrong characters.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 28, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.second_color)), 7,28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.second_color)), 51,132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getBinding().tipText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tipText.setText(builder);
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().cashView.setOnClickListener(this::onViewClicked);
        getBinding().billView.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_cash_tv) {
            // A missing extra became "0" in initView, so it parses to 0 and only the no-commission
            // notice appears; any other amount leads to the customer-service prompt.
            if (Float.parseFloat(cashMoney)==0){
                Utils.showSingleButtonTip(this,null, "暂无佣金可提现，快去分享赚佣金吧!", "知道了", 0, R.color.theme_color, null);
            } else {
                Utils.showSingleButtonTip(this, "温馨提示", "请在“用户中心->联系客服”中联系客服进行提现!", "联系客服", 0, R.color.theme_color, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int which) {
                        IWXAPI wxapi =  WXAPIFactory.createWXAPI(CashActivity.this, "YOUR_WECHAT_APP_ID");
                        // Asks the installed WeChat which API level it supports, so the chat
                        // request is sent only where it can be handled and a toast asking to
                        // install or update WeChat is shown otherwise.
                        int wxSdkVersion = wxapi.getWXAppSupportAPI();
                        // 支持跳转到客服的微信版本
                        if (wxSdkVersion >= 671090490) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID";
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            wxapi.sendReq(req);
                        } else {
                            ToastUtils.showToast(CashActivity.this, "请安装或更新到最新版微信!");
                        }
                    }
                });
            }
        } else if (id == R.id.m_bill_tv) {
            // Opens the bill list, which loads its own records.
            startActivity(new Intent(this, ConsumeActivity.class));
        }
    }
}
