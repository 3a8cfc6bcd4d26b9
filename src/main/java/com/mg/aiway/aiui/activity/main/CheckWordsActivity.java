/*
 * Checks the text in an edit box with SensitivityCheckUtils and highlights the returned words. The
 * activity is itself the IndexedListCallback. onListResult turns status 0, 1 and other values into
 * messages 1000, 2000 and 3000 for messageHandler, which then shows a toast or applies the
 * highlighting. Initial text can come from the intent extra "input", and onDestroy clears pending
 * handler messages.
 */
package com.mg.aiway.aiui.activity.main;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.binding.ActivityCheckWordsBinding;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckWordsActivity extends BaseVBActivity<ActivityCheckWordsBinding> implements IndexedListCallback {

    String inputText;
    /**
     * Replaced by the callback's list on status 1 and read by handler case 2000.
     */
    List<String> sensitiveWords = new ArrayList<>();

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);

        getBinding().titleBar.titleTv.setText("违禁词检测");
        // The prefilled text is set before the watcher is added, so the word count is written
        // directly here instead of by the watcher.
        inputText = getIntent().getStringExtra("input");
        if(!StringUtil.isEmpty(inputText)){
            getBinding().inputEdit.setText(inputText);
            getBinding().sizeText.setText("字数 " +getBinding().inputEdit.getText().toString().length());
        }
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 处理文本变化
                getBinding().sizeText.setText("字数 "+getBinding().inputEdit.getText().toString().length());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getBinding().deleteLayout.setOnClickListener(this::onViewClicked);
        getBinding().checkText.setOnClickListener(this::onViewClicked);

    }

    /**
     * Results are turned into messages rather than touching views directly, so the UI work runs on
     * the handler's main looper and stops once the activity is finishing.
     */
    @Override
    public void onListResult(int status, List<String> list, String msg) {
        if(status == 0){
            messageHandler.sendEmptyMessage(1000);
        }else if(status == 1){
            // Stored before posting 2000 so the handler sees the list.
            sensitiveWords = list;
            messageHandler.sendEmptyMessage(2000);
        }else{
            messageHandler.sendEmptyMessage(3000);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
       if(id == R.id.m_back_iv) {
            finish();
        }else if(id == R.id.m_delete_ll){
           // Clearing fires the watcher, which resets the count to "字数 0".
           getBinding().inputEdit.setText("");
       }else if(id == R.id.m_check_tv){
            inputText = getBinding().inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }
            // This activity is passed as the callback, so the result arrives in onListResult.
            SensitivityCheckUtils.sensitivityCheck(this, inputText, this);
        }

    }

    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) return false;
            switch (msg.what) {

                case 1000:
                    ToastUtils.show(CheckWordsActivity.this, "未检测到敏感词汇!");
                    break;
                case 2000:
                    // Spans are built over the text currently in the edit box, so edits made while
                    // the check ran are kept and the offsets match that text.
                    String current = getBinding().inputEdit.getText().toString();
                    SpannableStringBuilder style=new SpannableStringBuilder(current);
                    // Each word has '&' removed before searching, and only its first occurrence is
                    // styled; words not found (indexOf −1) are skipped. For example, a word "a&b"
                    // in "xxab" gives start 2 and len 2, so the span covers 2 to 4.
                    for (int index = 0; index < sensitiveWords.size(); index++) {
                        int start = current.indexOf(sensitiveWords.get(index).replaceAll("&", ""));
                        int len = sensitiveWords.get(index).replaceAll("&", "").length();
                        if (start >= 0) {
                            ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#F4496D"));
                            style.setSpan(colorSpan,start,start+len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字颜色
                            style.setSpan(new UnderlineSpan(),start,start+len,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //设置下划线
                        }
                    }
                    // Setting the styled builder replaces the text without changing its length, so
                    // the watcher's count stays the same.
                    getBinding().inputEdit.setMovementMethod(LinkMovementMethod.getInstance());
                    getBinding().inputEdit.setText(style);
                    ToastUtils.show(CheckWordsActivity.this, "检测到敏感词汇!");
                    break;
                case 3000:
                    ToastUtils.show(CheckWordsActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });


}
