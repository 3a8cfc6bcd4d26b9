/*
 * Converts the text in the input box between simplified and traditional Chinese, but only after
 * SensitivityCheckUtils.sensitivityCheck reports status 0 for it. The conversion runs on a
 * TaskExecutor thread and stores its output in resultText. It then posts message 1000 to
 * messageHandler, which shows the result and registers the activity as a one-shot global layout
 * listener, so the scroll view jumps to the bottom once. The photo button starts an
 * image-to-CropActivity path, and a RxBus refresh event labelled camera_sysc fills the input from
 * the stored crop_txt value. RxBus registration in initView is paired with the unregister in
 * onDestroy, which also drops pending handler messages.
 */
package com.mg.aiway.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.binding.ChangeTextBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.luhuiguo.chinese.ChineseUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChangeTextActivity extends BaseVBAILoadActivity<ChangeTextBinding> implements ViewTreeObserver.OnGlobalLayoutListener{


    /**
     * inputText is captured on the main thread when a convert button is tapped and read later by
     * the background runnable. resultText is written by that runnable and read by handler case
     * 1000 and by the copy button; the delete action resets it to "".
     */
    String inputText;
    String resultText;

    /**
     * 读取保存的裁剪文本并填入输入框
     */
    private void loadCropText() {
        // Logs whether the input view is missing; in that case nothing is loaded.
        Logger.debug(String.valueOf(getBinding().inputEt == null));
        if (getBinding().inputEt == null)
            return;
        // The stored value is read with "" as default and only replaces the input when non-empty,
        // so an empty stored value leaves the current text untouched.
        String corpText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(corpText)) {
            getBinding().inputEt.setText(corpText);
        }
        // Puts the cursor after the last character; for a 12-character text the selection becomes
        // 12.
        int end = getBinding().inputEt.getText().toString().length();
        if (end < 0) {
            end = 0;
        }
        getBinding().inputEt.setSelection(end);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Registration is needed for onRefresh to receive events; onDestroy unregisters to balance
        // it.
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);
        getBinding().titleBar.titleTv.setText("简繁体转换");
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The count uses the whole current text length rather than the change counts; for
            // example, two characters show "字数 2".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 处理文本变化
                getBinding().sizeTv.setText("字数 " + getBinding().inputEt.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // When the edit box can still scroll vertically, the parent is told not to intercept, so
        // drags scroll the text instead of the page; interception is restored on ACTION_UP or when
        // the box cannot scroll. Returning false leaves normal touch handling (cursor, selection)
        // to the edit box.
        getBinding().inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean isCanScroll = Utils.canVerticalScroll(getBinding().inputEt);
                Logger.debug(String.valueOf(isCanScroll));
                if (isCanScroll) {
                    //当前正在滑动widget内部的content时，让父view不拦截子view的滑动事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    //当手指松开时，让父view拦截子view的滑动事件
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    //当widget内部不能滑动时，释放事件
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // All five views share onViewClicked, which dispatches on the view id.
        getBinding().simpleTv.setOnClickListener(this::onViewClicked);
        getBinding().complicatedTv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLl.setOnClickListener(this::onViewClicked);
        getBinding().copyTv.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLl.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 66 carry a list of Media under select_result. Only the first
        // item's path is used, and it is passed to CropActivity as imagePath.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> resultData = data.getParcelableArrayListExtra("select_result");
                if (resultData.size() > 0) {
                    String path = resultData.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(ChangeTextActivity.this, CropActivity.class);
                    intent.putExtra("imagePath", path);
                    startActivity(intent);
                }

            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reach the views after the activity is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    public void onGlobalLayout() {
        // Posting defers fullScroll until the new layout has been applied. Removing the listener
        // afterwards means later layouts, such as typing, do not keep forcing the view to the
        // bottom; case 1000 adds the listener again for each new result.
        getBinding().scrollView.post(new Runnable() {
            public void run() {
                getBinding().scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                //滚动完成后移除监听
                getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(ChangeTextActivity.this);
            }
        });
    }

    /**
     * 刷新页面
     */
    @Subscribe(
            tags = {
                    @Tag(value = "refresh")  // 标签校验
            },
            thread = EventThread.MAIN_THREAD// 线程切换
    )
    public void onRefresh(SessionState item) {

        // Events with any other label are ignored.
        if (item.label.equals("camera_sysc")) {
            loadCropText();
        }
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_simple_tv) {
            // The text is captured before the check, and an empty input stops here with a prompt,
            // so no check or conversion runs.
            inputText = getBinding().inputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }

            // Status 0 starts the conversion, status 1 posts 3000 (sensitive-word tip) and status
            // 2 posts 4000 (failure toast).
            SensitivityCheckUtils.sensitivityCheck(this, inputText, new IndexedListCallback() {
                @Override
                public void onListResult(int status, List<String> result, String msg) {
                    if (status == 0) {
                        // The loading dialog shown here is dismissed by handler case 1000.
                        showLoading("转换中...");
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // This runs off the main thread, so the result is passed through
                                // the field and read on the main thread after message 1000.
                                resultText = ChineseUtils.toSimplified(inputText);
                                messageHandler.sendEmptyMessage(1000);

                            }
                        });
                    } else if (status == 1) {
                        messageHandler.sendEmptyMessage(3000);
                    } else if (status == 2) {
                        messageHandler.sendEmptyMessage(4000);
                    }

                }
            });
        } else if (id == R.id.m_complicated_tv) {
            inputText = getBinding().inputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
                return;
            }

            SensitivityCheckUtils.sensitivityCheck(this, inputText, new IndexedListCallback() {
                @Override
                public void onListResult(int status, List<String> result, String msg) {
                    if (status == 0) {
                        showLoading("转换中...");
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                resultText = ChineseUtils.toTraditional(inputText);
                                messageHandler.sendEmptyMessage(1000);

                            }
                        });
                    } else if (status == 1) {
                        messageHandler.sendEmptyMessage(3000);
                    } else if (status == 2) {
                        messageHandler.sendEmptyMessage(4000);
                    }

                }
            });

        } else if (id == R.id.m_delete_ll) {
            // Position 1 is the second button ("清空"). It clears the input, the result and hides
            // the result panel, so a later copy reports an empty result.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        getBinding().inputEt.setText("");
                        resultText = "";
                        getBinding().changeLl.setVisibility(View.GONE);
                    }
                }
            });

        } else if (id == R.id.m_copy_tv) {
            // Copying only works after a conversion has filled resultText.
            if (StringUtil.isEmpty(resultText)) {
                ToastUtils.show(this, "转换文案为空!");
                return;
            }
            ClipboardHelper.getInstance().copy(this, resultText);

        }
    }

    /**
     * The handler is created during construction, so it runs its callbacks on the main looper. It
     * turns the message codes 1000, 3000 and 4000 into UI updates.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Once the activity is finishing, messages are ignored so no dialogs or view updates
            // start.
            if (isFinishing()) return false;
            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    // Shows the result panel, then registers the layout listener so the scroll
                    // view reaches the new text after it is laid out.
                    getBinding().changeLl.setVisibility(View.VISIBLE);
                    getBinding().changeTv.setText(resultText);
                    ViewTreeObserver vto = getBinding().scrollView.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(ChangeTextActivity.this);
                    break;
                case 3000:
                    // A null listener is passed, so the tip only informs the user; the loading
                    // dialog is dismissed as well.
                    Utils.showTip(ChangeTextActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    dismissLoading();
                    break;
                case 4000:
                    ToastUtils.show(ChangeTextActivity.this, "检测失败,请重试或者联系客服");
                    break;
            }
            return false;
        }
    });
}
