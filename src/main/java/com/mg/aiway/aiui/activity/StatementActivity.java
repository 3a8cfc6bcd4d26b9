/*
 * Consent statement screen shown by SplashActivity when the stored version code differs from the
 * current one. It links the policy titles in two text views to HelpActivity pages. Confirm, cancel
 * and back each post a "refresh" SessionState on RxBus and finish, and SplashActivity.onRefresh
 * acts on the label.
 */
package com.mg.aiway.aiui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.HelpActivity;
import com.mg.aiway.binding.StatementBinding;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.Utils;

public class StatementActivity extends BaseVBActivity<StatementBinding> implements View.OnClickListener {

    TextView tvName, tvXieyi, tvCancel, tvSure, tvContent;
    /**隐私政策*/
    ClickableSpan  privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.startWithTitle(StatementActivity.this,
                    getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
        }
    };
    ClickableSpan  userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.startWithTitle(StatementActivity.this, "用户服务条款", Utils.getUserStatementUrl());
        }
    };

    @Override
    protected void initView() {
        tvName = findViewById(R.id.m_name_tv);
        tvXieyi = findViewById(R.id.m_xieyi_tv);
        tvCancel = findViewById(R.id.m_cancle_tv);
        tvSure = findViewById(R.id.m_sure_tv);
        tvContent = findViewById(R.id.m_content_tv);
        tvName.setText("感谢您使用"+getString(R.string.app_name));
        // The fixed span offsets depend on this exact text. Nine characters come before 《隐私政策》,
        // which fills 9–15; 及 sits at 15, and 《用户协议》 fills 16–22. Editing the sentence means
        // recomputing these indices.
        final String str = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // Each range gets its own color span alongside its click span, so both titles are drawn in
        // the accent color.
        ForegroundColorSpan one = new ForegroundColorSpan( Color.parseColor("#FF3661") );
        style.setSpan(privacySpan,9,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(one,9,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan second = new ForegroundColorSpan( Color.parseColor("#FF3661") );
        style.setSpan(userAgreementSpan,16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(second,16,22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //必须要设置，否则不会响应点击事件。
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setText(style);

        String text="     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。";
        SpannableStringBuilder privacy = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Offsets count back from the end, which reads 隐私政策详情。: length−7 to length−3 covers just
        // the four characters 隐私政策. Changing the tail of the text shifts this range.
        privacy.setSpan(privacySpan, text.length()-7, text.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy.setSpan(span, text.length()-7, text.length()-3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //必须要设置，否则不会响应点击事件。
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(privacy);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Back counts as a refusal, so SplashActivity gets an answer no matter how the user leaves
     * this screen.
     */
    @Override
    public void onBackPressed() {
        RxBus.get().post("refresh",new SessionState("refuse_xieyi"));
        finish();
    }

    /**
     * Confirm posts "agree_xieyi" and cancel posts "refuse_xieyi". SplashActivity stores the
     * version on agree and shows its privacy dialog on refuse.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_sure_tv) {
            RxBus.get().post("refresh", new SessionState("agree_xieyi"));
            finish();
        } else if (id == R.id.m_cancle_tv) {
            RxBus.get().post("refresh", new SessionState("refuse_xieyi"));
            finish();
        }
    }
}
