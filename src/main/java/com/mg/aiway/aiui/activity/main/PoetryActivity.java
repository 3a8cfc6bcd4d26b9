/*
 * Collects poem keywords and an optional title, then starts AI poem generation on a separate
 * result screen. The create button checks login first, then the usage quota through
 * Utils.writeRequestHelp, and then the sensitivity check in checkAndSubmit. If the check passes,
 * openResultPage starts ResultShowActivity with a ParamsInfos. Background callbacks report back by
 * posting coded messages to the handler field, which updates the UI on its own looper. A picked
 * image is sent to CropActivity, and recognised text returns through an RxBus "refresh" event that
 * reloads the "crop_txt" cache into the input.
 */
package com.mg.aiway.aiui.activity.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.binding.ActivityAiPoetryBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PoetryActivity extends BaseVBAILoadActivity<ActivityAiPoetryBinding> {
    //诗歌标题
    String title;

    //诗歌关键词
    String content;

    String extraContent;

    /**
     * Assigned only when the handler receives a non-empty code 1000 result; the copy button
     * refuses to copy while it is empty.
     */
    String generatedText; //AI生成的文本内容

    @Override
    protected void initView() {
        // Registration lets onRefresh receive "refresh" events and is undone in onDestroy.
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("现代诗歌创作");

        getBinding().mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int size) {
                // The count comes from the custom edit text's listener and is shown against a
                // fixed 200.
                getBinding().mSizeTv.setText(size +"/200");
            }
        });

        // While the input can scroll vertically, the parent is told not to intercept touches so
        // the field scrolls itself; interception is allowed again on ACTION_UP.
        getBinding().mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(getBinding().mInputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText go on with its normal touch handling (cursor,
                // selection, scrolling).
                return false;
            }
        });

        // All five views share onViewClicked, which branches on the view id.
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().mDeleteLl.setOnClickListener(this::onViewClicked);
        getBinding().mCreateTv.setOnClickListener(this::onViewClicked);
        getBinding().mCopyTv.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLl.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 is handled; its data carries a list of Media under "select_result".
        switch (requestCode) {
            case 66:
                if (data != null) {
                    ArrayList<Media> select_result = data.getParcelableArrayListExtra("select_result");
                    // Only the first selected item's path is passed on to cropping; an empty list
                    // does nothing.
                    if (select_result.size() > 0) {
                        String txt = select_result.get(0).path;
                        Intent intent = new Intent();
                        intent.setClass(this, CropActivity.class);
                        intent.putExtra("imagePath", txt);
                        startActivity(intent);
                    }
                } else {
                    showToast("视频文件出错，请重新选择文件！");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so no queued result touches the binding after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Bound to the looper of the thread that builds the activity, so callbacks that post here get
     * their UI work done on that thread; msg.what selects the action and msg.obj carries the text,
     * where one is needed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive after finish() has been called are dropped.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000) {
                String aiContent = (String) msg.obj;
                dismissLoading();
                // An empty result marks content rejected by the code 4000 re-check, which replaces
                // flagged text with "".
                if (StringUtil.isEmpty(aiContent)) {
                    Utils.showTip(PoetryActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    getBinding().mCreateLl.setVisibility(View.VISIBLE);
                    generatedText = aiContent;
                    getBinding().mResultTv.setText(aiContent);
                }
            } else if (msg.what == 2000) {
                String message = (String) msg.obj;
                Utils.showTip(PoetryActivity.this, message, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 2500) {
                String message = (String) msg.obj;
                Utils.showTip(PoetryActivity.this, message, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 3000) { //展示预审不通过时的提示
                String noPassWord = (String) msg.obj;
                // Long flagged text is shortened to its first and last six characters; for example
                // a 20-character string shows chars 0–5, "...", then chars 14–19, while 15 or
                // fewer characters are shown whole.
                if (noPassWord.length() > 15) {
                    Utils.showTip(PoetryActivity.this, "'" + noPassWord.substring(0, 6) + "..." + noPassWord.substring(noPassWord.length() - 6, noPassWord.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(PoetryActivity.this, "'" + noPassWord + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (msg.what == 4000) { //二次
                String text = (String) msg.obj;
                // Re-checks generated text: codes 1 and 2 become an empty result, any other code
                // keeps the text, and either way it comes back through code 1000.
                SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, text, new IndexedListCallback() {
                    @Override
                    public void onListResult(int con, List<String> words, String noPassWord) {
                        String finalContent;
                        if (con == 1 || con == 2) {
                            finalContent = ""; //内容违规
                        } else {
                            finalContent = text; //未检测到敏感内容
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = finalContent;
                        handler.sendMessage(message);
                    }
                });
            } else if (msg.what == 5000) {
                ToastUtils.showToast(PoetryActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {  //回退
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(PoetryActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int pos) {
                    if (pos == 1) {
                        getBinding().mInputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            // Both fields are read at tap time, so the checks and openResultPage use what was on
            // screen when create was pressed.
            content = getBinding().mInputEt.getText().toString();
            title = getBinding().mKeyEt.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.showToast(PoetryActivity.this, "请输入诗歌关键词!");
                return;
            }

            // Login comes before the quota call, so a logged-out user never uses a trial.
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            // onSuccess moves on to the sensitivity checks. State 3 shows the daily-trial toast,
            // state 5 shows a toast and opens the VIP center, and any other state only dismisses
            // loading.
            Utils.writeRequestHelp(PoetryActivity.this, 1, new IntStateCallback() {
                @Override
                public void onStateChanged(int state) {
                    dismissLoading();
                    if (state == 3) {//今日试用结束
                        showToastResId(R.string.today_trial_procedure);
                    } else if (state == 5) {
                        showToastResId(R.string.trial_procedure);
                        startActivity(new Intent(PoetryActivity.this, VipCenterActivity.class));
                    }
                }

                @Override
                public void onSuccess(int state) {
                    checkAndSubmit();
                }
            });
        } else if (id == R.id.m_copy_tv) {
            if (StringUtil.isEmpty(generatedText)) {
                ToastUtils.showToast(PoetryActivity.this, "请输入您的文章需求!");
                return;
            }
            ClipboardHelper.getInstance().copyText(this, generatedText);
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }

    /**
     * Delivered on the main thread, so the binding can be changed directly.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState sessionState) {
        // Only the "camera_sysc" label reloads the input; other labels on this tag are ignored.
        if (sessionState.label.equals("camera_sysc")) { //填充文本
            restoreCachedText();
        }
    }

    /**
     * 组装请求参数并打开结果页
     */
    private void openResultPage() {
        // Without a title, prompt 27 sends the keywords as content. With a title, prompt 28 sends
        // an empty content and conditions in the order [title, content]; for example title "秋" and
        // keywords "落叶" give conditions ["秋", "落叶"].
        ParamsInfos paramsInfos = new ParamsInfos();
        if (StringUtil.isEmpty(title)) { //只有诗歌正文
            paramsInfos.promptId = "27";
            paramsInfos.content = content;
        } else {
            paramsInfos.promptId = "28";
            paramsInfos.content = "";
            paramsInfos.conditions = new ArrayList<>();
            paramsInfos.conditions.add(title);
            paramsInfos.conditions.add(content);
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        // ResultShowActivity receives the fixed key "1038" together with the parameters under
        // "key_index".
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        // Loading is dismissed only after the result screen has been started.
        dismissLoading();
    }

    /**
     * In each check, code 0 means pass, code 1 posts a code 2000 tip, and any other code posts
     * code 5000. With a title, content is checked only inside the title's pass callback, so a
     * flagged title stops the chain before the content is checked.
     */
    private void checkAndSubmit() {
        // 检测关键词和正文是否合规
        if (StringUtil.isEmpty(title)) {
            SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, content, new IndexedListCallback() {
                @Override
                public void onListResult(int code, List<String> list, String type) {
                    if (code == 0) { //不存在敏感词
                        openResultPage();
                    } else if (code == 1) {
                        Message message = new Message();
                        message.what = 2000;
                        message.obj = "检测到敏感词，请重新输入!";
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        } else { //诗歌文章标题和内容
            SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, title, new IndexedListCallback() {
                @Override
                public void onListResult(int code, List<String> list, String type) {
                    if (code == 0) { //不存在敏感词
                        SensitivityCheckUtils.sensitivityCheck(PoetryActivity.this, content, new IndexedListCallback() {
                            @Override
                            public void onListResult(int code, List<String> list, String type) {
                                if (code == 0) {
                                    openResultPage();
                                } else if (code == 1) {
                                    Message message = new Message();
                                    message.what = 2000;
                                    message.obj = "检测到敏感词，请重新输入!";
                                    handler.sendMessage(message);
                                } else {
                                    handler.sendEmptyMessage(5000);
                                }
                            }
                        });
                    } else if (code == 1) {
                        Message message = new Message();
                        message.what = 2000;
                        String msg = "标题检测到敏感词，请重新输入!";
                        message.obj = msg;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        }
    }

    /**
     * Returns early if the binding is not available, since the event can arrive at any time while
     * registered.
     */
    private void restoreCachedText() {
        if (getBinding() == null) {
            return;
        }
        // The cached text replaces the input only when it is non-empty, so an empty cache leaves
        // the user's typing alone.
        String document = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(document)) {
            getBinding().mInputEt.setText(document);
        }
        // The caret is moved to the end of whatever text the field now holds.
        int lenth = getBinding().mInputEt.getText().toString().length();
        if (lenth < 0) {
            lenth = 0;
        }
        getBinding().mInputEt.setSelection(lenth);
    }
}
