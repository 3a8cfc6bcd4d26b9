/*
 * Collects free text, either typed or filled from a cropped-image result kept in preferences, and
 * turns it into a generation request. A create click checks login and usage quota through
 * Utils.writeRequestHelp, then runs a sensitivity check, then opens ResultShowActivity.
 * Asynchronous outcomes go through one Handler keyed by message codes: 1000 shows a result, 2000,
 * 2500 and 3000 show tips, 4000 re-checks content, and 5000 reports a failed check. RxBus
 * registration in initView is paired with unregistration in onDestroy, which also drops queued
 * Handler messages.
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
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.SubtitleBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.HistoryRecords;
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
 * 爆款标题
 */
public class SubtitleActivity extends BaseVBAILoadActivity<SubtitleBinding> {

    /**
     * inputText is captured at the moment create is clicked and read later by the asynchronous
     * check and openResultPage. resultText is assigned only when a 1000 message carries non-empty
     * text, and the copy action reads it.
     */
    String inputText, resultText;

    /**
     * 发送当前生成信息
     */
    private void openResultPage() {
        // Packs the captured inputText with fixed promptId "26" and passes it under "key_index",
        // alongside "key" set to "1038". The loading indicator is dismissed after the result
        // screen is started.
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = this.inputText;
        paramsInfos.promptId = "26";
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }

    @Override
    protected void initView() {
        // Registration must happen before any "refresh" event can reach onRefresh, and it is
        // undone in onDestroy.
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("爆款标题");
        getBinding().includeTitle.rightTv.setText("历史记录");

        getBinding().mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int i) {
                // Shows the current length against the 2000 cap, for example "120/2000" after 120
                // characters.
                getBinding().mSizeTv.setText(i + "/2000");
            }
        });

        getBinding().mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the input can scroll vertically, the parent is told not to intercept
                // touches so drags scroll the text instead of the outer layout. The request is
                // released on ACTION_UP.
                if (view.getId() == R.id.m_input_et && Utils.canVerticalScroll(getBinding().mInputEt)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves normal EditText handling, such as cursor placement and
                // selection, intact.
                return false;
            }
        });
        // Every clickable view is routed to onViewClicked, which branches on the view id.
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().mDeleteLl.setOnClickListener(this::onViewClicked);
        getBinding().mCreateTv.setOnClickListener(this::onViewClicked);
        getBinding().mCopyTv.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLl.setOnClickListener(this::onViewClicked);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 66, only the first selected media path is used, and it is forwarded to
        // CropActivity. An empty selection does nothing, and null data shows an error toast.
        if (requestCode == 66) {
            if (null != data) {
                ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                if (select.size() > 0) {
                    String imagePath = select.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath",imagePath);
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
        // Clearing queued messages keeps the callback from touching the binding after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }
    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState sessionState) {
        // Only events labelled "camera_sysc" reload the cropped text. Other labels are ignored.
        if (sessionState.label.equals("camera_sysc")) {
            loadCropText();
        }
    }

    private void loadCropText() {
        // Guards against events that arrive when no binding is available.
        if (null==getBinding()) {
            return;
        }
        String text = (String) SPUtils.get("crop_txt", "");
        // The stored "crop_txt" value replaces the input only when it is non-empty, so a missing
        // value leaves the user's text untouched.
        if (StringUtil.isNotEmpty(text)) {
            getBinding().mInputEt.setText(text);
        }
        int len = getBinding().mInputEt.getText().toString().length();
        if (len < 0) {
            len = 0;
        }
        // Places the cursor at the end of whatever text the input now holds.
        getBinding().mInputEt.setSelection(len);
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.save_tv) {
            //保存
            String copyKey = getBinding().mResultTv.getText().toString();
            if (StringUtil.isEmpty(copyKey)) {
                ToastUtils.show(this, "请先输入文案!");
            } else {
                HistoryRecords historyRecords = new HistoryRecords();
                historyRecords.record = copyKey;
                AppDatabase.getHistoryDao().insert(historyRecords);
                showToast("保存成功!");
            }
        } else if (id == R.id.m_right_tv) {
            //历史记录
            Intent intent = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 of the tip clears the input. Any other position leaves the
                    // text as it is.
                    if (position == 1) {
                        getBinding().mInputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {//创作
            // This snapshot is what the later sensitivity check and the result page use, even if
            // the user edits the field afterwards.
            inputText = getBinding().mInputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
            } else {
                // Users who are not logged in are sent to login and no quota check runs.
                if (UserManager.getInstance().isLoggedIn()) {
                    Utils.writeRequestHelp(this, 1, new IntStateCallback() {
                        @Override
                        public void onStateChanged(int i) {
                            // Every state change first dismisses loading. State 5 shows the trial
                            // notice and opens the VIP center, state 3 shows the daily-trial
                            // notice, and other states only dismiss loading.
                            dismissLoading();
                            switch (i) {
                                case 5:
                                    showToastResId(R.string.trial_procedure);
                                    startActivity(new Intent(SubtitleActivity.this, VipCenterActivity.class));
                                    break;
                                case 3:
                                    showToastResId(R.string.today_trial_procedure);
                                    break;
                            }
                        }

                        @Override
                        public void onSuccess(int count) {
                            // The sensitivity check runs only after the quota check succeeds.
                            checkSensitivityAndCreate();
                        }
                    });
                } else {
                    Utils.goLogin(this);
                }
            }
        } else if (id == R.id.m_copy_tv) {
            //复制
            if (StringUtil.isEmpty(resultText)) {
                // Copy requires a result produced by a 1000 message. Before that, resultText is
                // still unset and the prompt toast is shown.
                ToastUtils.show(this, "请输入您的文章需求!");
            } else {
                ClipboardHelper.getInstance().copyText(this, resultText);
            }
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }

    private void checkSensitivityAndCreate() {
        // Index 0 opens the result page, index 1 posts 2000 (sensitive word), and index 2 posts
        // 5000 (check failed). Any other index does nothing.
        SensitivityCheckUtils.sensitivityCheck(this, inputText, new IndexedListCallback() {
            @Override
            public void onListResult(int index, List<String> list, String result) {
                if (index == 0) {
                    openResultPage();
                } else if (index == 1) {
                    handler.sendEmptyMessage(2000);
                } else if (index == 2) {
                    handler.sendEmptyMessage(5000);
                }
            }
        });
    }


    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages arriving while the activity is finishing are dropped before any view is
            // touched.
            if (isFinishing()) {
                return false;
            }
            int tag = msg.what;
            if (tag == 1000) {
                String result = (String) msg.obj;
                dismissLoading();
                // An empty result, including the empty string substituted by the 4000 branch,
                // shows the violation tip instead of a result. Otherwise the result area becomes
                // visible and resultText is set.
                if (StringUtil.isEmpty(result)) {
                    Utils.showTip(SubtitleActivity.this, "创作内容违规，请重试!",
                            "取消", "知道了", null);
                } else {
                    getBinding().mCreateLl.setVisibility(View.VISIBLE);
                    resultText=result;
                    getBinding().mResultTv.setText(result);
                }
            } else if (tag == 2000) {
                Utils.showTip(SubtitleActivity.this, "检测到敏感词，请重新输入!",
                        "取消", "知道了", null);
                dismissLoading();
            } else if (tag == 2500) {
                String msgText = (String) msg.obj;
                Utils.showTip(SubtitleActivity.this, msgText,
                        "取消", "知道了", null);
                dismissLoading();
            } else if (tag == 3000) {
                String copyKey = (String) msg.obj;
                // Long flagged text is shortened to its first 6 and last 6 characters. For
                // example, a 20-character string shows characters 0–5, "...", then characters
                // 14–19. Text of 15 characters or fewer is shown whole.
                if (copyKey.length() > 15) {
                    Utils.showTip(SubtitleActivity.this, "'" + copyKey.substring(0, 6) + "..." + copyKey.substring(copyKey.length() - 6, copyKey.length()) + "'以上内容含有违规，请修改后重试!",
                            "取消", "知道了", null);
                } else {
                    Utils.showTip(SubtitleActivity.this, "'" + copyKey + "'以上内容含有违规，请修改后重试!",
                            "取消", "知道了", null);
                }

            } else if (tag == 4000) {
                String content = (String) msg.obj;
                // Runs the sensitivity check again on the content. Indexes 1 and 2 replace the
                // content with an empty string, and the result always comes back as a 1000
                // message, so flagged content ends in the violation tip.
                SensitivityCheckUtils.sensitivityCheck(SubtitleActivity.this,
                        content, new IndexedListCallback() {
                            @Override
                            public void onListResult(int index, List<String> list, String result) {
                                String checkedContent = "";
                                if (index != 1 && index != 2) {
                                    checkedContent = content;
                                }

                                Message message1 = new Message();
                                message1.what = 1000;
                                message1.obj = checkedContent;
                                handler.sendMessage(message1);
                            }
                        });
            } else if (tag == 5000) {
                ToastUtils.show(SubtitleActivity.this, "检测失败,请重试或者联系客服");
            }
            return false;
        }
    };
    /**
     * Created during field initialisation without an explicit Looper, so the Handler binds to the
     * Looper of the constructing thread and runs the callback there.
     */
    Handler handler = new Handler(callback);
}
