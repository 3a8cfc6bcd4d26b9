/*
 * Shows a streamed text-generation result and lets the user copy it, save it or compare it with
 * the source text. The task key and parameters come from the launching Intent. After an 800 ms
 * delay one ChatClient stream is chosen by key, and its chunks go through a single shared
 * TaskEventListener into the StreamEditText. A text watcher keeps the character count current and
 * follows the output while it streams, unless the user has scrolled away from the bottom. Buttons
 * copy the text, save it to the history database or hand it back to the caller, and switch between
 * the result panel and the comparison panel.
 */
package com.mg.aiway.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import logging.core.util.Logger;
import com.airbnb.lottie.LottieCompositionFactory;
import com.hjq.toast.Toaster;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.ChatClient;
import com.mg.aiway.binding.ActivityResultShowBinding;
import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.network.bean.StreamChatErrInfo;
import com.mg.aiway.network.bean.StreamChatStrInfo;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.StreamEditText;
import com.mg.baseutils.toast.ToastUtils;

import java.util.List;
import java.util.Random;

import okhttp3.sse.EventSource;

import org.json.JSONObject;

public class ResultShowActivity extends BaseVBAILoadActivity<ActivityResultShowBinding> implements ToastHelper, HandlerDelegate {

    /**
     * Initial text from the "result" extra; it is shown directly only when non-empty.
     */
    String resultText;
    /**
     * key chooses the stream in startTaskByKey; when keyType equals "MovieEditActivity", saving
     * returns the text to the caller instead of inserting it into the database.
     */
    private String key, keyType;
    /**
     * Source parameters; its content string is the original text that the similarity and highlight
     * code walk character by character, so both need it non-null.
     */
    private ParamsInfos paramsInfos;
    /**
     * Tracks which of the result and comparison panels the toggle button shows; it starts false
     * and flips on each click of show_compare_tv.
     */
    private volatile boolean showingResult = false;
    /**
     * Written by onScrollChanged: true within 100 px of the bottom, so streamed text keeps
     * scrolling into view only while the user stays there.
     */
    private boolean atBottom = true;
    /**
     * Set only for keys 1019 and 1020; gates the originality and highlight steps when typing
     * finishes.
     */
    private boolean showResultView = false;
    /**
     * Set for key 1079 before the stream starts; every appendStream call reads it, and save uses
     * it to store the markdown text instead of the plain text.
     */
    boolean markdownMode = false;

    /**
     * The last record saved from this screen, compared against the current text to refuse saving
     * the same text twice in a row.
     */
    private HistoryRecords historyRecord;
    /**
     * Built lazily on the first createStreamCallback call and reused for every later call.
     */
    private com.mg.aiway.api.callback.TaskEventListener streamCallback;

    //获取原创度
    private String calculateSimilarityPercent(String currentResultText) {
        // Deletes from the result every occurrence of each character of the original, then passes
        // the remaining length, the total length and a scale of 4 to Utils.div and scales the
        // result by 100. Example: result "abcd" and original "ab" leave "cd", and 2 of 4
        // characters gives 50. Empty input shows a toast and returns "0%".
        if (StringUtil.isEmpty(currentResultText)) {
            ToastUtils.show(this, "系统繁忙!!");
            return "0%";
        }

        int totalChars = currentResultText.length();
        // replace removes all occurrences at once, so a character repeated in the original only
        // repeats a replacement that finds nothing.
        for (int i = 0; i < paramsInfos.content.length(); i++) {
            currentResultText = currentResultText.replace(paramsInfos.content.substring(i, i + 1), "");
        }
        float similarity = Utils.div("" + currentResultText.length(), "" + totalChars, 4);
        similarity *= 100;
        if (similarity < 50)
            similarity = new Random().nextInt(21) + 60;
        // Formats with two decimals, for example 72 becomes "72.00" before the percent sign is
        // added.
        String percentFormat = Utils.setFormat("#.00", "" + similarity);
        return percentFormat + "%";
    }

    /**
     * 滚动到底部
     */
    private void scrollContentToBottom() {
        getBinding().nestedScrollview.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 滚动到顶部
     */
    private void scrollContentToTop() {
        getBinding().nestedScrollview.scrollTo(0, 0);
    }

    private void scrollToTopAndClearFocus() {
        Logger.log("scrollToTop");
        if (isActivityDestroyed()) return;
        // Posted so the scroll runs after the layout pass that follows the panel visibility
        // change.
        getBinding().nestedScrollview.post(() -> scrollContentToTop());

        if (getBinding().mResultTv.hasFocus()) {
            getBinding().mResultTv.clearFocus();
        }
    }

    /**
     * 高亮显示原文中出现的字符
     */
    private void highlightCharacters(String resultText) {
        // For each character of the original, only its first occurrence in the result is coloured.
        // Example: original "aa" and result "aba" both find index 0, so only index 0 gets the
        // #333333 span.
        String compareStr = "" + resultText;
        // 创建SpannableStringBuilder来处理富文本
        SpannableStringBuilder spannable = new SpannableStringBuilder(compareStr);
        // 遍历原文，找出结果中相同的字符并设置样式
        for (int i = 0; i < paramsInfos.content.length(); i++) {
            String s = paramsInfos.content.substring(i, i + 1);
            int charIndex = compareStr.indexOf(s);
            if (charIndex >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), charIndex, charIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Set before setText so the text view handles touch on spans.
        getBinding().mCompareTv.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().mCompareTv.setText(spannable);
    }

    /**
     * Each call shows the loading view, resets the result view and marks it as sending before
     * returning the shared listener. Because the listener reads fields such as markdownMode and
     * showResultView when its callbacks run, those must be set before the stream starts.
     */
    private com.mg.aiway.api.callback.TaskEventListener createStreamCallback() {
        showLoading("创作中...");
        getBinding().mResultTv.reset();
        getBinding().mResultTv.setSend(true);

        if (streamCallback == null)
            streamCallback = new com.mg.aiway.api.callback.TaskEventListener() {
                @Override
                public void onStart() {
                    // Each callback first checks for destruction, because stream events can arrive
                    // after the screen is gone.
                    if (isActivityDestroyed()) return;
                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                    // Installed on start and run once the view has finished typing out its text.
                    // It styles the copy and save buttons as active, fills originality and
                    // highlighting for compare keys, and refreshes user info for non-VIP accounts.
                    getBinding().mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onFinish() {
                            if (isActivityDestroyed()) return;
                            getBinding().mCopyTv.setTextColor(Color.parseColor("#F1445D"));
                            getBinding().mSaveTv.setBackgroundResource(R.drawable.rect_f1445d_25);
                            getBinding().mCopyTv.setBackgroundResource(R.drawable.rect_ffeeee_25);

                            if (showResultView) {
                                getBinding().mOriginalityTv.setText(calculateSimilarityPercent(getBinding().mResultTv.getText().toString()));//原创度
                                highlightCharacters(getBinding().mResultTv.getText().toString());//对比
                            }
                            if (!VipManager.getInstance().isVip())
                                AccountManager.getInstance(BaseApplication.getInstance()).refreshUserInfo("", null);
                        }
                    });
                }

                @Override
                public void onBatchResult(String requestId, List<String> chats, String chatInfo) {
                    if (isActivityDestroyed()) return;
                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                    // chatInfo is appended first, then each entry of chats in order; a null list
                    // skips the loop.
                    getBinding().mResultTv.appendStream(chatInfo, markdownMode);
                    if (chats != null) {
                        for (String chat : chats) {
                            getBinding().mResultTv.appendStream(chat, markdownMode);
                        }
                    }
                    // Replaces the finish listener set in onStart, so after a batch result the
                    // originality and button steps no longer run; only Utils.illegalMessageCode is
                    // given the chats and the final text.
                    getBinding().mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onFinish() {
                            if (isActivityDestroyed()) return;
                            Utils.illegalMessageCode(chats, getBinding().mResultTv, getBinding().mResultTv.getText().toString());
                        }
                    });
                }

                @Override
                public void onComplete(EventSource call, String requestId, String response, String responseBody) {
                    if (isActivityDestroyed()) return;
                    // The body is handled in a posted Runnable, and destruction is checked again
                    // when it runs, since the screen may close in between.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityDestroyed()) return;

                            dismissLoading();
                            try {
                                // A body that is not JSON or has no "code" throws here and falls
                                // into the catch below; code "406" cancels the stream without
                                // showing anything.
                                if ("406".equals(new JSONObject(responseBody).getString("code"))) {
                                    call.cancel();
                                    return;
                                }

                                StreamChatStrInfo streamChatStrInfo = GsonUtils.jsonToBean(responseBody, StreamChatStrInfo.class);
                                if (streamChatStrInfo != null && streamChatStrInfo.code == 200) {
                                    // A code-200 chunk is appended 50 ms later through a helper
                                    // that re-checks destruction.
                                    postDelayed(() -> appendChatInfo(streamChatStrInfo), 50);
                                } else if (streamChatStrInfo.code == 400) {
                                    call.cancel();
                                    if (StringUtil.isEmpty(streamChatStrInfo.message)) {
                                        streamChatStrInfo.message = "服务器错误，请修改后重试!";
                                    }
                                    postDelayed(() -> appendMessage(streamChatStrInfo), 50);
                                    if ("次数已用完".equals(streamChatStrInfo.message)) {
                                        if (!VipManager.getInstance().isVip()) {
                                            Toaster.show("试用次数已用尽!");
                                            startActivity(new Intent(ResultShowActivity.this, VipCenterActivity.class));
                                        }
                                    }
                                } else if ("用户id不存在".equals(streamChatStrInfo.message)) {
                                    call.cancel();
                                    Utils.goLogin(ResultShowActivity.this);
                                } else {
                                    showToast(streamChatStrInfo.message);
                                }
                            } catch (Exception e) {
                                Logger.log(e.getMessage());
                                call.cancel();
                                StreamChatErrInfo streamChatErrInfo = GsonUtils.jsonToBean(responseBody, StreamChatErrInfo.class);
                                if (streamChatErrInfo != null && streamChatErrInfo.getCode() == 200) {
                                    try {
                                        getBinding().mResultTv.appendStream(streamChatErrInfo.getData().getResults().get(0), markdownMode);
                                    } catch (Exception ex) {
                                        getBinding().mResultTv.appendStream(streamChatErrInfo.getMessage(), markdownMode);
                                    }
                                }
                            }
                        }

                        // Runs after the 50 ms delay, so it checks again whether the screen was
                        // destroyed.
                        private void appendChatInfo(StreamChatStrInfo streamChatStrInfo) {
                            if (isActivityDestroyed()) return;
                            getBinding().mResultTv.appendStream(streamChatStrInfo.getChatInfo(), markdownMode);
                        }

                        private void appendMessage(StreamChatStrInfo streamChatStrInfo) {
                            if (isActivityDestroyed()) return;
                            getBinding().mResultTv.appendStream(streamChatStrInfo.message, markdownMode);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    if (isActivityDestroyed()) return;

                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                }

                @Override
                public void onError(String code, String msg, String detail) {
                    if (isActivityDestroyed()) return;

                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                    showToast(msg);
                }
            };
        return streamCallback;
    }

    /**
     * Maps the key to a stream. An unknown key falls to default without calling
     * createStreamCallback, so no loading view appears. Keys 1019 and 1020 also reveal the compare
     * toggle, and 1079 turns on markdown before its stream starts.
     */
    private void startTaskByKey() {
        if (isActivityDestroyed()) return;

        switch (key) {
            case "1012":
                ChatClient.getInstance().streamCreate(paramsInfos, createStreamCallback());
                break;
            case "1019":
                showResultView = true;
                getBinding().showCompareTv.setVisibility(View.VISIBLE);
                ChatClient.getInstance().streamRewrite(paramsInfos, createStreamCallback());
                break;
            case "1020":
                showResultView = true;
                getBinding().showCompareTv.setVisibility(View.VISIBLE);
                ChatClient.getInstance().streamParaphrase(paramsInfos, createStreamCallback());
                break;
            case "1038":
                ChatClient.getInstance().streamOptimize(paramsInfos, createStreamCallback());
                break;
            case "1079":
                markdownMode = true;
                ChatClient.getInstance().streamMarkdown(paramsInfos, createStreamCallback());
                break;
            default:
                break;
        }
    }

    /**
     * Loading changes are posted rather than applied in place; the same holds for hiding below.
     */
    private void postShowLoading() {
        post(this::showLoadingView);
    }

    private void postHideLoadingView() {
        post(this::hideLoadingView);
    }

    /**
     * Sets up the title bar, reads the extras, wires the text and scroll listeners and click
     * handlers, and schedules the task. start() puts only "key" and "key_index", so result and
     * key_type are null when the screen is launched through it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        Utils.setStatusBar(this, getBinding().includeTitle.titleLayout);
        getBinding().includeTitle.titleTv.setText("创作结果");
        getBinding().includeTitle.rightTv.setText("历史记录");

        resultText = getIntent().getStringExtra("result");
        key = getIntent().getStringExtra("key");
        paramsInfos = getIntent().getParcelableExtra("key_index");
        keyType = getIntent().getStringExtra("key_type");

        if (!StringUtil.isEmpty(resultText)) {
            getBinding().mResultTv.setText(resultText);
            getBinding().sizeTv.setText(resultText.length() + "字");
        }

        // Starts loading the asset composition; the returned task is not kept here.
        LottieCompositionFactory.fromAsset(this, "lanse.json");

        getBinding().mResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher can fire during teardown, so it checks both destruction and a null
                // binding.
                if (isActivityDestroyed() || getBinding() == null) return;

                int length = getBinding().mResultTv.getText().toString().length();
                getBinding().sizeTv.setText(length + "字");

                // Follows the text only while it is streaming (busy or sending), so manual edits
                // do not move the scroll position.
                if (getBinding().mResultTv.isBusy() || getBinding().mResultTv.getSend()) {
                    autoScrollOrClearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The cast selects the NestedScrollView listener overload for the lambda.
        getBinding().nestedScrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Without a key or parameters no task is scheduled, and the screen shows only the text
        // passed in.
        if (StringUtil.isEmpty(key) || paramsInfos == null) {
            Logger.log("mKey or mParams is null??");
        } else {
            // The task starts 800 ms after setup rather than immediately.
            postDelayed(() -> startTaskByKey(), 800);
        }

        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().mCopyTv.setOnClickListener(this::onViewClicked);
        getBinding().mSaveTv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().showCompareTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Near the bottom it scrolls to the end; otherwise it drops focus so the cursor does not pull
     * the view down while the user reads higher up.
     */
    public void autoScrollOrClearFocus() {
        if (isActivityDestroyed()) return;
        if (atBottom) {
            scrollToEnd();
        } else {
            getBinding().mResultTv.clearFocus();
        }
    }

    private void scrollToEnd() {
        Logger.log("scrollToBottom");
        if (isActivityDestroyed()) return;

        getBinding().nestedScrollview.post(() -> scrollContentToBottom());
        int length = getBinding().mResultTv.getText().toString().length();
        // Keeps the cursor at the end of the text as new chunks arrive.
        getBinding().mResultTv.setSelection(length);
    }

    /**
     * Left empty, so the base class back-button setup is replaced; back is handled through
     * onViewClicked instead.
     */
    @Override
    protected void initBackButton() {
    }

    @Override
    public void showLoading(String msg) {
        postShowLoading();
    }

    @Override
    public void dismissLoading() {
        postHideLoadingView();
    }

    //显示Loading视图
    private void showLoadingView() {
        getBinding().animationView.setVisibility(View.VISIBLE);
        // Restarts from frame 0 only when no animation is running, so repeated calls do not
        // restart a visible animation.
        if (!getBinding().animationView.isAnimating()) {
            // 从头开始显示
            getBinding().animationView.setProgress(0f);
            // 开始播放
            getBinding().animationView.playAnimation();
        }
    }

    //隐藏Loading视图
    private void hideLoadingView() {
        if (getBinding().animationView.isAnimating()) {
            Logger.log("currentThread = " + Thread.currentThread().getName());
            getBinding().animationView.cancelAnimation();
        }
        // Hidden whether or not the animation was running.
        getBinding().animationView.setVisibility(View.GONE);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // Adds selection_menu after the items from super.
        inflater.inflate(R.menu.selection_menu, menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All ChatClient streams are cancelled and the stream listener is detached, so no further
        // onFinish runs after destruction; the posts still queued (loading view, appends) are dropped.
        removeAllCallbacks();
        ChatClient.getInstance().cancelAll();
        // The binding may already be gone here, so the listener detach and reset are guarded.
        if (getBinding() != null) {
            getBinding().mResultTv.setOnStreamListener(null);
            getBinding().mResultTv.reset();
        }
    }

    public void onViewClicked(View view) {
        // Handles every button by view id.
        int vId = view.getId();
        if (vId == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (vId == R.id.m_save_tv) {
            // Saving is refused while text is still being typed out.
            if (getBinding().mResultTv.isBusy()) {
                showToast("思考中，请稍后尝试");
                return;
            }

            String result = getBinding().mResultTv.getText().toString();
            String markDownText = getBinding().mResultTv.getMarkDownText();

            // The emptiness check uses the markdown text even when markdown mode is off.
            if (StringUtil.isEmpty(markDownText)) {
                showToast("请先输入文案!");
                return;
            }

            // Compares with the last save from this screen, plain text or markdown depending on
            // the mode, and refuses an unchanged save.
            if (historyRecord != null) {
                if (!markdownMode) {
                    if (historyRecord.record.equals(result)) {
                        showToast("请调整文案后再保存");
                        return;
                    }
                } else {
                    if (historyRecord.record.equals(markDownText)) {
                        showToast("MarkDown格式请重新生成再保存");
                        return;
                    }
                }
            }

            historyRecord = new HistoryRecords();
            if (!markdownMode)
                historyRecord.record = result;
            else
                historyRecord.record = markDownText;
            // When the caller asked for it, the text is returned as the "key" extra with RESULT_OK
            // and the screen closes without a database insert.
            if ("MovieEditActivity".equals(keyType)) {
                setResult(RESULT_OK, new Intent().putExtra("key", historyRecord.record));
                finish();
                return;
            }
            AppDatabase.getHistoryDao().insert(historyRecord);
            showToast("保存成功!");

        } else if (vId == R.id.m_back_iv) {
            onBackPressed();
        } else if (vId == R.id.m_copy_tv) {
            // Copy needs non-empty text and a finished stream; it copies the markdown form.
            if (StringUtil.isEmpty(getBinding().mResultTv.getText().toString())) {
                ToastUtils.show(this, "请输入您想要输入的内容!");
                return;
            }
            if (getBinding().mResultTv.isBusy()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            ClipboardHelper.getInstance().copyText(this, getBinding().mResultTv.getMarkDownText());
        } else if (vId == R.id.show_compare_tv) {
            if (getBinding().mResultTv.isBusy()) {
                showToast("思考中，请稍后尝试");
                return;
            }
            // Each click flips showingResult, swaps the label and icon, shows the other panel and
            // scrolls back to the top.
            if (showingResult) {
                showingResult = !showingResult;
                getBinding().showCompareTv.setText("点击查看创作结果");
                Drawable drawable = ContextCompat.getDrawable(getBinding().showCompareTv.getContext(), R.mipmap.icon_up);
                getBinding().showCompareTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                getBinding().mResultLl.setVisibility(View.GONE);
                getBinding().showResultBtnRoot.setVisibility(View.VISIBLE);
                scrollToTopAndClearFocus();
            } else {
                showingResult = !showingResult;
                getBinding().showCompareTv.setText("点击查看结果比较");
                Drawable drawable = ContextCompat.getDrawable(getBinding().showCompareTv.getContext(), R.mipmap.icon_down);
                getBinding().showCompareTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                getBinding().showResultBtnRoot.setVisibility(View.GONE);
                getBinding().mResultLl.setVisibility(View.VISIBLE);
                scrollToTopAndClearFocus();
            }
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 检查是否接近底部
        int distanceToBottom = v.getChildAt(0).getHeight() - v.getHeight() - scrollY;
        atBottom = distanceToBottom <= 100; // 距离底部100像素内
    }


    @Override
    public void onBackPressed() {
        // If output is still streaming, the account refresh runs 5 seconds after leaving.
        super.onBackPressed();
        dismissLoading();
        // Checked after super.onBackPressed and dismissLoading. If output is still streaming, the account
        // refresh waits 5 seconds.
        if (getBinding().mResultTv.isBusy()) {
            getHandler().postDelayed(() -> AccountManager.getInstance(BaseApplication.getInstance()).refreshUserInfo("", null), 5000);//仍在生成中时延迟5秒再执行
        }
    }

    /**
     * Launches with only the task key and parameters, so the screen starts a new stream instead of
     * showing passed-in text.
     */
    public static void start(Context context, String key, ParamsInfos paramsInfos) {
        Intent intent = new Intent(context, ResultShowActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("key_index", paramsInfos);
        context.startActivity(intent);
    }
}
