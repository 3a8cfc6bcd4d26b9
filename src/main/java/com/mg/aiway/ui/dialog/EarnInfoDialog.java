/*
 * Shows a static help dialog with a styled FAQ text. onCreate inflates the layout, builds the text
 * with bold and colored spans, and wires the close icon and confirm label to onClick, which only
 * dismisses the dialog.
 */
package com.mg.aiway.ui.dialog;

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

import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;

public class EarnInfoDialog extends Dialog {
    TextView tipView;
    TextView sureView;
    Context context;
    public EarnInfoDialog(@NonNull Context context){
        super(context, R.style.DialogStyle);
        this.context=context;
    }

    /**
     * Shared handler for the close icon and the confirm label; any other view id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_close_iv || id == R.id.m_sure_tv) {
            dismiss();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_earn);
        tipView=(TextView) findViewById(R.id.m_tip_tv);
        sureView=(TextView)findViewById(R.id.m_sure_tv);
        String rewardList=RemoteConfig.getInstance().getProxyReward();
        String[] rewardArray=rewardList.split(";");
        SpannableStringBuilder spannableString =new SpannableStringBuilder("1、如何提现?\n" +
                "可在“用户中心->智能客服”联系客服提现。\n\n2、为什么我邀请的人充值后，我没有佣金？\n" +
                "(1)被邀请人需要是没有使用过本产品的新用户。\n" +
                "(2)被邀请人已经被其他用户邀请过了，不是你邀请的新用户。\n" +
                "(3)需要通过本页面进行转发或生成专属海报推广才有效\n\n");


        // Span offsets are character indices into the literal above: 0 to 7 covers the first
        // question, 7 to 29 its answer, 29 to 51 the blank lines plus the second question, and 51
        // to 132 the answers after it. Editing the text means recomputing them, and setSpan throws
        // if an end passes the text length.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 29, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 加粗
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 7, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮色
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.second_color)), 51, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮色

        // LinkMovementMethod makes the text scrollable and routes taps to any clickable spans it
        // holds.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
        tipView.setText(spannableString);
        findViewById(R.id.m_close_iv).setOnClickListener(this::onClick);
        findViewById(R.id.m_sure_tv).setOnClickListener(this::onClick);
    }
}
