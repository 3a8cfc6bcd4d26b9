/*
 * Collects a star rating and optional text for a satisfaction survey and submits them through
 * FeedbackApi. Listeners keep score and content current as the user edits. Submit needs a rating
 * and a logged-in user; otherwise it shows a toast or opens PreLoginActivity. Loading is dismissed
 * whether the request succeeds or fails, and only success closes the screen.
 */
package com.mg.aiway.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.FeedbackApi;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityEvaBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.toast.ToastUtils;

public class EvaActivity extends BaseVBActivity<ActivityEvaBinding> {

    /**
     * Stays null until the rating bar reports a change; the submit guard uses this to tell that no
     * rating was given.
     */
    String score;
    /**
     * Starts empty, so untouched text submits as "score|".
     */
    String content = "";

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleLayout.containerLayout);
        getBinding().titleLayout.titleTv.setText("满意度测评");
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the whole field on each change and shows its length, e.g. 15 characters
                // display "15/200".
                content = getBinding().inputEdit.getText().toString();
                getBinding().limitText.setText((content.length()) + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().evaRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Stored as text, so a rating of 4 becomes "4.0".
                score = rating + "";
            }
        });
        getBinding().titleLayout.backIv.setOnClickListener(this::onViewClicked);
        getBinding().evaText.setOnClickListener(this::onViewClicked);
    }


    // 提交满意度打分:
    private void submitEvaluation() {
        FeedbackApi feedbackApi = new FeedbackApi(this);
        // Rating and text are joined with "|" into one value, e.g. "4.0|great".
        feedbackApi.submitFeedback("满意度测评", "满意度", score + "|" + content, "", "", new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                dismissLoading();
                ToastUtils.showToast(EvaActivity.this, "满意度测评已提交!");
                finish();
            }

            @Override
            public void onFailed(String reason) {
                ToastUtils.showToast(EvaActivity.this, "满意度提交失败!");
                dismissLoading();
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_eva_tv) {
            if (StringUtil.isEmpty(score)) {
                ToastUtils.showToast(this, "请给满意度打分!");
            } else {
                // A user who is not logged in is sent to login and nothing is submitted; the
                // rating stays set for when they return.
                if (!UserManager.getInstance().isLogin()) {
                    PreLoginActivity.start(this);
                } else {
                    showLoading("提交中...");
                    submitEvaluation();
                }
            }

        }
    }
}
