/*
 * A dialog that explains commission payouts. onCreate builds a fixed help text, inserts a rate
 * taken from the remote config's proxy reward value, and styles parts of the text with bold and
 * colour spans before showing it in mTipTv. Both the close icon and the confirm text only dismiss
 * the dialog.
 */
package com.mg.aiway.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.utils.Utils;

/**
 * Description: 赚取佣金弹窗
 */

public class EarnDialog extends Dialog {
    @BindView(R.id.m_sure_tv)
    TextView mSureTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    Context context;

    public EarnDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_earn);
        ButterKnife.bind(this);
        String commissionRate = RemoteConfig.getInstance().getProxyReward();
        // The reward string is split on ';' and only the second part is used, so it must contain
        // at least one ';'. For example, "x;y" uses "y", which is passed with "100" and 0 to
        // Utils.multiply and then formatted into R.string.commission_rate.
        String[] commissionRateList = commissionRate.split(";");
        StringBuffer content = new StringBuffer();
        content.append("1、如何提现?\n");
        content.append("可在“用户中心->智能客服”联系客服提现。\n\n");
        content.append("2、为什么我邀请的人充值后，我没有佣金？\n");
        content.append("(1)被邀请人需要是没有使用过本产品的新用户。\n");
        content.append("(2)被邀请人已经被其他用户邀请过了，不是你邀请的新用户。\n");
        content.append("(3)需要通过本页面进行转发或生成专属海报推广才有效\n\n");
        content.append("3.怎样才能赚更多的佣金？\n");
        content.append("尽早邀请新用户锁定下级（即我的下下级），后续下下级用户所有消费都有");
        content.append(String.format(context.getString(R.string.commission_rate), Utils.multiply(commissionRateList[1], "100", 0)));
        content.append("的佣金。\n");
        SpannableStringBuilder ssb = new SpannableStringBuilder(content.toString());
        //提现
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 28, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 132, 147, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 7, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 51, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This last colour span runs to content.length(), so the tail of the text, including the
        // inserted rate, is coloured whatever its length.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 147, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置textview可以点击
        mTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTipTv.setText(ssb);
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                dismiss();
                break;
        }
    }
}
