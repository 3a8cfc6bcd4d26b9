/*
 * Notice dialog whose text is chosen by noticeType. Type 1 shows a fixed conduct reminder with an
 * OK button. Any other value shows an account-violation notice with a customer-service button.
 * Callers must call setNoticeType and setViolationCount before the first show, because onCreate
 * reads both values once when it builds the text. Either button closes the dialog.
 */
package com.mg.aiway.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.utils.Utils;

public class NoticeDialog extends Dialog implements View.OnClickListener {

    Context context;
    ImageView closeIv, speakIv, noticeIv;
    TextView tipTv, sureTv;
    LinearLayout sureLl;


    //1：敏感通知；2：封号通知
    int noticeType;
    /**
     * Compared with RemoteConfig's ban count to choose between the warning text and the
     * contact-support text; it stays 0 if never set.
     */
    int violationCount;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        closeIv = findViewById(R.id.m_close_iv);
        speakIv = findViewById(R.id.m_speak_iv);
        noticeIv = findViewById(R.id.m_notice_iv);
        tipTv = findViewById(R.id.m_tip_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        sureLl = findViewById(R.id.m_sure_ll);

        if (noticeType == 1){
            speakIv.setVisibility(View.GONE);
            noticeIv.setImageResource(R.mipmap.icon_notice);
            tipTv.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
            sureTv.setText("确定");
        } else {
            speakIv.setVisibility(View.VISIBLE);
            noticeIv.setImageResource(R.mipmap.icon_speak_tip);
            // For example, with a ban count of 3, a violationCount of 2 shows the warning naming 3
            // as the limit, while 3 or more shows the contact-support text.
            if (violationCount < RemoteConfig.getInstance().getBanNum()){
                tipTv.setText("您的账号存在违规，请注意违规" + RemoteConfig.getInstance().getBanNum() + "次后账号即将封禁。");
            } else {
                tipTv.setText("您的账号存在违规，请联系客服解封");
            }
            sureTv.setText("联系客服");
        }

        sureLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_ll:
                // Only type 2 opens customer service; any other non-1 value gets the violation
                // layout, but its button only dismisses.
                if (noticeType == 2) {
                    Utils.goService(0, context);
                }
                dismiss();
                break;
        }
    }

}
