/*
 * Turns text typed or restored into the input box into a generated summary and lets the user copy,
 * save or clear it. A summary click runs empty, login and quota checks, then a sensitivity check,
 * then startSummary, which gets an access token and passes it to requestSummary. Callbacks never
 * touch views directly: they post a numeric code to messageHandler, which updates the screen. The
 * fields inputText and summaryText carry state between clicks, callbacks and the handler. RxBus
 * registration in initView pairs with unregistering in onDestroy, and onRefresh reloads saved crop
 * text when a matching event arrives.
 */
package com.mg.aiway.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.api.BaiduAiClient;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.binding.ActivitySummaryBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.Data;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SummaryActivity extends BaseVBAILoadActivity<ActivitySummaryBinding> implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Captured from the input box on a copy or summary click; requestSummary sends this value, not
     * the live box contents.
     */
    String inputText;
    /**
     * Set only when the summary response is non-empty, before code 1000 is posted, and cleared by
     * the delete confirmation; the copy-summary button reads it.
     */
    String summaryText;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Registration is what lets onRefresh receive "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);
        applyImmersionBarSimple(this.getBinding().titleBar.containerLayout);
        this.getBinding().titleBar.titleTv.setText("摘要生成");
        this.getBinding().titleBar.rightTv.setText("历史记录");
        // The edit widget reports its length through this callback, so the counter follows every
        // change without a separate text watcher.
        this.getBinding().inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int currentLength) {
                getBinding().sizeText.setText("字数 " + currentLength);
            }
        });

        this.getBinding().inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // When the input box can still scroll, the parent is told not to intercept, so
                // drags scroll the text rather than the outer container; the hold is released on
                // ACTION_UP or when no scrolling is possible.
                boolean isScroll = Utils.canVerticalScroll(getBinding().inputEdit);
                Logger.debug(String.valueOf(isScroll));
                if (isScroll) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves normal touch handling (cursor, selection, scrolling) to
                // the edit box itself.
                return false;
            }
        });

        // All clickable views share onViewClicked, which picks the action by view id.
        this.getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
        this.getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        this.getBinding().deleteLayout.setOnClickListener(this::onViewClicked);
        this.getBinding().copyText.setOnClickListener(this::onViewClicked);
        this.getBinding().summaryText.setOnClickListener(this::onViewClicked);
        this.getBinding().copySummaryText.setOnClickListener(this::onViewClicked);
        this.getBinding().photoFetchLayout.setOnClickListener(this::onViewClicked);
        this.getBinding().saveSummaryText.setOnClickListener(this::onViewClicked);

    }

    // 1000: summary ready, 2000: empty summary, 3000: sensitive words found, 4000: check failed
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages can arrive after the user leaves, so nothing is shown once the activity is
            // finishing.
            if (isFinishing()) return false;
            if (msg.what == 1000) {
                dismissLoading();
                getBinding().summaryLayout.setVisibility(View.VISIBLE);
                getBinding().resultText.setText(summaryText);
                // After the result text is laid out, onGlobalLayout scrolls the page to the bottom
                // so the new summary is visible.
                getBinding().scrollView.getViewTreeObserver().addOnGlobalLayoutListener(SummaryActivity.this);
            } else if (msg.what == 2000) {
                dismissLoading();
            } else if (msg.what == 3000) {
                Utils.showTip(SummaryActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 4000) {
                dismissLoading();
                ToastUtils.show(SummaryActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    });


    /**
     * Parses the JSON response into Data; a non-empty summary is stored and shown through code
     * 1000, an empty one gives 2000, and a request failure gives 4000, the same code as a failed
     * sensitivity check.
     */
    private void requestSummary(String accessToken) {
        BaiduAiClient baiduAiClient = new BaiduAiClient(SummaryActivity.this);
        baiduAiClient.summarizeNews(accessToken, inputText, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Data data = new Gson().fromJson(result, Data.class);
                if (!StringUtil.isEmpty(data.summary)) {
                    summaryText = data.summary;
                    messageHandler.sendEmptyMessage(1000);
                } else {
                    messageHandler.sendEmptyMessage(2000);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                messageHandler.sendEmptyMessage(4000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 66 is handled: the path of the first selected item is sent to
        // CropActivity as "imagePath", and a null result shows an error toast.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                if (select.size() > 0) {
                    String newPath = select.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", newPath);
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
        // Dropping pending messages keeps a late network callback from updating views after
        // destruction.
        messageHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Reloads text saved under "crop_txt"; an empty saved value leaves the current input
     * untouched, and the cursor is then placed at the end of whatever text remains.
     */
    private void restoreCropText() {
        if (getBinding() == null) return;
        String txt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(txt)) {
            getBinding().inputEdit.setText(txt);
        }
        int length = getBinding().inputEdit.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        getBinding().inputEdit.setSelection(length);
    }

    @Override
    public void onGlobalLayout() {
        // Posting delays the scroll until the current layout pass ends, and the listener removes
        // itself after one run so later layouts do not keep forcing the view to the bottom.
        getBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(SummaryActivity.this);
            }
        });
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        // Saving stores the shown summary as one new HistoryRecords row; an empty result is
        // rejected with a toast before anything is written.
        if (id == R.id.save_summary_tv) {
            String result = getBinding().resultText.getText().toString();
            if (StringUtil.isEmpty(result)) {
                ToastUtils.show(this, "请先输入文案!");
                return;
            }
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.record = result;
            AppDatabase.getHistoryDao().insert(historyRecords);
            showToast("保存成功!");
        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(SummaryActivity.this, HistoryRecordsActivity.class));
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            // Position 1 is the second button of the tip dialog; it clears the input, hides the
            // summary area and resets summaryText so copy-summary reports nothing to copy.
            Utils.showTip(SummaryActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        getBinding().inputEdit.setText("");
                        getBinding().summaryLayout.setVisibility(View.GONE);
                        summaryText = "";
                    }
                }
            });
        } else if (id == R.id.m_copy_tv) {
            // Copy uses the current input text and refreshes inputText as a side effect.
            inputText = getBinding().inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
            } else {
                ClipboardHelper.getInstance().copyText(this, inputText);
            }
        } else if (id == R.id.m_summary_tv) {
            // Checks run in order: empty input, login, then quota. A non-VIP user with a count of
            // 0 goes to the VIP centre, while a count of 1 passes. Only after every check passes
            // is loading shown and the text screened.
            inputText = getBinding().inputEdit.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入文案!");
            } else if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(SummaryActivity.this);
                        }
                    }
                });
            } else if (!VipManager.getInstance().isVip() && ConsumeManager.getInstance().getCount() <= 0) {
                showToastRes(R.string.trial_procedure);
                startActivity(new Intent(this, VipCenterActivity.class));
            } else {
                showLoading("加载中");
                SensitivityCheckUtils.sensitivityCheck(this, inputText, new IndexedListCallback() {
                    @Override
                    public void onListResult(int code, List<String> indexList, String konwledge) {
                        // Code 0 means the text passed and the summary request starts, 1 means
                        // sensitive words were found (3000), and 2 means the check itself failed
                        // (4000).
                        if (code == 0) {
                            startSummary();
                        } else if (code == 1) {
                            messageHandler.sendEmptyMessage(3000);
                        } else if (code == 2) {
                            messageHandler.sendEmptyMessage(4000);
                        }
                    }
                });
            }
        } else if (id == R.id.m_copy_summary_tv) {
            // Copy-summary reads the stored summaryText rather than the result view, so it works
            // only after a successful summary that has not been cleared.
            if (StringUtil.isEmpty(summaryText)) {
                ToastUtils.show(this, "请输入文案!");
            } else {
                ClipboardHelper.getInstance().copyText(this, summaryText);
            }
        }
    }

    /**
     * Runs in two steps: the token string returned by fetchAccessToken is passed straight into
     * requestSummary, and a token failure ends in code 4000 so the loading indicator is dismissed.
     */
    private void startSummary() {
        BaiduAiClient baiduAiClient = new BaiduAiClient(SummaryActivity.this);
        baiduAiClient.fetchAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                requestSummary(result);
            }

            @Override
            public void onFailed(String errorMsg) {
                messageHandler.sendEmptyMessage(4000);
            }
        });
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState event) {
        // Only events labelled "camera_sysc" on the "refresh" tag reload the saved crop text, and
        // they are delivered on the main thread, so views can be updated directly.
        if (event.label.equals("camera_sysc")) {
            restoreCropText();
        }
    }

}
