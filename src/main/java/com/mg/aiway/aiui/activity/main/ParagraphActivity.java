/*
 * Screen for generating a paragraph from user text and an optional keyword. A create click runs in
 * order: a non-empty check, a login check, a usage check, then sensitivity checks on the keyword
 * and the content, and finally it opens the result screen with a prompt choice. Check outcomes
 * that are not a launch are posted to a Handler as numbered message codes, and the Handler's
 * callback shows the tip or updates the views. Text can also come from a photo: the picker result
 * (request 66) goes to CropActivity. The recognised text comes back through an RxBus "refresh"
 * event and is read from the "crop_txt" preference. RxBus registration in initView and the cleanup
 * in onDestroy bracket the screen's life.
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
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.binding.ActivityAiParagraphBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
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

/**
 * 段落
 */
public class ParagraphActivity extends BaseVBAILoadActivity<ActivityAiParagraphBinding> {
    /**
     * content and title are copied from the inputs on each create click and read later by the
     * check callbacks and startResultActivity, so they hold the values from the last click.
     */
    String content;
    String title;
    /**
     * Set only when message 1000 carries non-empty text; the copy button reads it.
     */
    String generatedText;

    /**
     * Message codes: 1000 shows generated text or a violation tip when the text is empty; 2000 and
     * 2500 show obj as a tip and hide loading; 3000 quotes offending text; 4000 rechecks text;
     * 5000 toasts a check failure. The callback returns false, so the Handler's own handleMessage
     * still runs.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive after finish() are dropped, so no dialog or view update is
            // attempted on a closing screen.
            if (isFinishing()) return false;
            int what = msg.what;
            if (what == 1000) {
                String text = (String) msg.obj;
                dismissLoading();
                // An empty string is how the 4000 path marks text that failed its recheck.
                if (StringUtil.isEmpty(text)) {
                    Utils.showTip(ParagraphActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    getBinding().createLayout.setVisibility(View.VISIBLE);
                    ParagraphActivity.this.generatedText = text;
                    getBinding().resultEdit.setText(text);
                }
            } else if (what == 2000) {
                String msgStr = (String) msg.obj;
                Utils.showTip(ParagraphActivity.this, msgStr, "取消", "知道了", null);
                dismissLoading();
            } else if (what == 2500) {
                String msgstr = (String) msg.obj;
                Utils.showTip(ParagraphActivity.this, msgstr, "取消", "知道了", null);
                dismissLoading();
            } else if (what == 3000) {
                String str = (String) msg.obj;
                // Long text is shortened to its first and last six characters. A 20-character
                // string shows as 6 + "..." + 6; a string of 15 or fewer characters is quoted
                // whole.
                if (str.length() > 15) {
                    Utils.showTip(ParagraphActivity.this, "'" +
                            str.substring(0, 6) + "..." + str.substring(str.length() - 6, str.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(ParagraphActivity.this, "'" + str + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (what == 4000) {
                String text = (String) msg.obj;
                // Position 1 or 2 replaces the text with "" so that message 1000 shows the
                // violation tip. Any other position passes the text through unchanged. The result
                // goes back through the handler as a new message.
                SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, text, new IndexedListCallback() {
                    @Override
                    public void onListResult(int position, List<String> sensitiveList, String des) {
                        String s = text;
                        if (position == 1 || position == 2) {
                            s = "";
                        }
                        Message message = new Message();
                        message.what = 1000;
                        message.obj = s;
                        handler.sendMessage(message);
                    }
                });

            } else if (what == 5000) {
                ToastUtils.show(ParagraphActivity.this, "检测失败,请重试或者联系客服");
            }

            return false;
        }
    });

    /**
     * Without a keyword the request uses promptId "24" and the content only. With a keyword it
     * uses "25" and conditions set to a one-element list. For example, title "spring" gives
     * promptId "25" and conditions ["spring"].
     */
    private void startResultActivity() {
        ParamsInfos paramsBean = new ParamsInfos();
        if (StringUtil.isEmpty(title)) {
            paramsBean.promptId = "24";
            paramsBean.content = content;
        } else {
            paramsBean.promptId = "25";
            paramsBean.content = content;
            List<String> keywords = new ArrayList<>();
            keywords.add(title);
            paramsBean.conditions = keywords;
        }

        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        // putExtra accepts paramsBean only because ParamsInfos is Parcelable or Serializable; the
        // result screen reads it back under "key_index".
        intent.putExtra("key_index", paramsBean);
        startActivity(intent);
        dismissLoading();
    }

    @Override
    protected void initView() {
        // Must happen before any bus event can reach onRefresh; onDestroy undoes it.
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().titleBar.containerLayout);
        getBinding().titleBar.titleTv.setText("段落生成");
        getBinding().titleBar.rightTv.setText("历史记录");
        getBinding().inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Only displays the count against 2000; no limit is enforced here.
                getBinding().sizeText.setText(length + "/2000");
            }
        });
        getBinding().inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the input can scroll vertically, the parent is told not to intercept the
                // gesture so the text scrolls instead of the container. Interception is released
                // on ACTION_UP. Returning false leaves normal EditText handling intact.
                if (view.getId() == R.id.m_input_et && Utils.canVerticalScroll(getBinding().inputEdit)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLayout.setOnClickListener(this::onViewClicked);
        getBinding().createText.setOnClickListener(this::onViewClicked);
        getBinding().copyText.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLayout.setOnClickListener(this::onViewClicked);
    }

    private void restoreCachedText() {
        // Guards against a bus event arriving when no binding exists.
        if (getBinding() == null) return;
        String cacheTxt = (String) SPUtils.get("crop_txt", "");
        // The cached text replaces the input only when non-empty; the cursor then moves to the end
        // of whatever text is present.
        if (StringUtil.isNotEmpty(cacheTxt)) {
            getBinding().inputEdit.setText(cacheTxt);
        }
        int index = getBinding().inputEdit.getText().toString().length();
        if (index < 0) index = 0;
        getBinding().inputEdit.setSelection(index);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState event) {
        // Events with other labels on the "refresh" tag are ignored.
        if (event.label.equals("camera_sysc")) {
            restoreCachedText();
        }
    }

    /**
     * Routes every click listener registered in initView by view id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_right_tv) {
            Intent intent1 = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent1);

        } else if (view.getId() == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (view.getId() == R.id.m_back_iv) {
            finish();
        } else if (view.getId() == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Only index 1 clears the input.
                    if (index == 1) {
                        getBinding().inputEdit.setText("");
                    }
                }
            });
        } else if (view.getId() == R.id.m_create_tv) {
            // Both fields are captured before any check, so later edits do not affect a request
            // already in progress.
            content = getBinding().inputEdit.getText().toString();
            title = getBinding().keyEdit.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请输入段落上下文!");
                return;
            }
            // Login is checked only after the content is known to be non-empty.
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            // onSuccess moves on to the sensitivity checks. onStateChanged hides loading; index 3
            // shows a daily-limit message, and index 5 shows a message and opens
            // VipCenterActivity. Other indexes only hide loading.
            Utils.writeRequestHelp(this, 1, new IntStateCallback() {
                @Override
                public void onSuccess(int index) {
                    checkSensitiveAndSubmit();
                }

                @Override
                public void onStateChanged(int index) {
                    dismissLoading();
                    if (index == 3) {
                        showToastRes(R.string.today_trial_procedure);
                    } else if (index == 5) {
                        showToastRes(R.string.trial_procedure);
                        startActivity(new Intent(ParagraphActivity.this, VipCenterActivity.class));
                    }
                }
            });
        } else if (view.getId() == R.id.m_copy_tv) {//复制
            // Copying needs text produced through message 1000; before that the button only
            // toasts.
            if (StringUtil.isEmpty(generatedText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
                return;
            }
            ClipboardHelper.getInstance().copyText(this, generatedText);
        }
    }

    /**
     * With no keyword only the content is checked. With a keyword, the keyword is checked first
     * and the content is checked only when the keyword returns position 0. In each check, 0
     * launches the result screen, 1 posts message 2000 with a tip, and anything else posts 5000.
     */
    private void checkSensitiveAndSubmit() {
        if (StringUtil.isEmpty(title)) {
            SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, content, new IndexedListCallback() {
                @Override
                public void onListResult(int position, List<String> sensitiveList, String des) {
                    if (position == 0) {
                        startResultActivity();
                    } else if (position == 1) {
                        Message message=new Message();
                        message.what=2000;
                        message.obj="检测到敏感词，请重新输入!";
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            });

        } else {
            // Nesting keeps the two checks in order, so the content check never starts for a
            // rejected keyword.
            SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, title, new IndexedListCallback() {
                @Override
                public void onListResult(int position, List<String> sensitiveList, String des) {
                    if (position == 0) {
                        SensitivityCheckUtils.sensitivityCheck(ParagraphActivity.this, content, new IndexedListCallback() {
                            @Override
                            public void onListResult(int position, List<String> sensitiveList, String des) {
                                if (position == 0) {
                                    startResultActivity();
                                } else if (position == 1) {
                                    Message message=new Message();
                                    message.what=2000;
                                    message.obj="检测到敏感词，请重新输入!";
                                    handler.sendMessage(message);
                                } else {
                                    handler.sendEmptyMessage(5000);
                                }
                            }
                        });
                    } else if (position == 1) {
                        Message message=new Message();
                        message.what=2000;
                        // This separate text tells the user that the keyword, not the content, was
                        // rejected.
                        message.obj="标题检测到敏感词，请重新输入!";
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 expects a media list under "select_result". The path of the first item is
        // passed to CropActivity as "imagePath".
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                if (selectList.size() > 0) {
                    String imagePath = selectList.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                // A null result intent for request 66 shows an error toast.
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending handler messages are dropped so no callback touches the views after destruction.
        handler.removeCallbacksAndMessages(null);
        // Unregistering stops bus events from reaching a destroyed activity.
        RxBus.get().unregister(this);
    }
}
