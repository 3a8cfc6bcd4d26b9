/*
 * Provides an article-continuation screen: the user types or restores text, may give a word count
 * of at most 600, and asks for a continuation. The create button checks the input, login and usage
 * quota, then runs a sensitivity check on the text; a pass builds a ParamsInfos request and opens
 * ResultShowActivity. The resultHandler turns numeric message codes into on-screen results and
 * tips, so callbacks report outcomes by posting a code. RxBus is registered in initView and
 * unregistered in onDestroy; a "refresh" event labelled "camera_sysc" restores text saved under
 * "crop_txt" into the input.
 */
package com.mg.aiway.aiui.activity.main;

import android.annotation.SuppressLint;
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
import com.mg.aiway.binding.AiContinueBinding;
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

public class ContinueActivity extends BaseVBAILoadActivity<AiContinueBinding> {
    /**
     * inputText and wordCount are captured on each create click and read later by
     * checkContentAndSubmit and navigateToResult, so those always use the most recent click's
     * values; generatedText is set only by message 1000 and read only by the copy action.
     */
    String inputText, generatedText, wordCount;
    /**
     * Built during field initialisation, so it is bound to the thread that constructs the
     * activity; each message code selects one branch below.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages still queued after finish() are dropped before any view or dialog is
            // touched.
            if (isFinishing()) return false;
            int what = msg.what;
            if (what == 1000) {
                String content = (String) msg.obj;
                dismissLoading();
                // An empty payload means the text failed review: the 4000 branch replaces the text
                // with "" for errorId 1 or 2.
                if (StringUtil.isEmpty(content)) {
                    Utils.showTip(ContinueActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    getBinding().createLl.setVisibility(View.VISIBLE);
                    generatedText = content;
                    getBinding().resultEt.setText(content);
                }
            } else if (what == 2000) {
                Utils.showTip(ContinueActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                dismissLoading();
            } else if (what == 2500) {
                String exceededWord = (String) msg.obj;
                Utils.showTip(ContinueActivity.this, exceededWord, "取消", "知道了", null);
                dismissLoading();
            } else if (what == 3000) {
                String showWord = (String) msg.obj;
                // Long flagged text is shortened to its first and last six characters, e.g. a
                // 20-character string shows chars 0–5, "...", then chars 14–19; 15 characters or
                // fewer are shown whole.
                if (showWord.length() > 15) {
                    Utils.showTip(ContinueActivity.this, "'" + showWord.substring(0, 6) + "..." + showWord.substring(showWord.length() - 6, showWord.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(ContinueActivity.this, "'" + showWord + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            } else if (what == 4000) {
                String customerText = (String) msg.obj;
                SensitivityCheckUtils.sensitivityCheck(ContinueActivity.this, customerText, new IndexedListCallback() {
                    @Override
                    public void onListResult(int errorId, List<String> bannedKeys, String msg) {
                        String showWord = customerText;
                        // errorId 1 or 2 blanks the text so the 1000 branch shows the violation
                        // tip; any other errorId passes the checked text through as the result.
                        if (errorId == 1 || errorId == 2) {
                            showWord = "";
                        }

                        Message message = new Message();
                        message.what = 1000;
                        message.obj = showWord;
                        // Reposting as 1000 sends the outcome through the same display branch as
                        // any other result.
                        resultHandler.sendMessage(message);
                    }
                });
            } else if (what == 5000) {
                ToastUtils.show(ContinueActivity.this, "检测失败,请重试或者联系客服");
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);
        getBinding().titleBar.titleTv.setText("文章续写");
        getBinding().titleBar.rightTv.setText("历史记录");

        //设置输入框监听监听
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int zhLength) {
                // Only a display of the length reported by the edit widget; nothing in this class
                // stops input beyond 5000.
                getBinding().sizeTv.setText(zhLength + "/5000");
            }
        });
        getBinding().inputEt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.m_input_et) {
                    // When the input can scroll, the parent is asked not to steal the gesture so
                    // the text scrolls; on ACTION_UP interception is allowed again. Returning
                    // false keeps the EditText's normal touch handling.
                    if (Utils.canVerticalScroll(getBinding().inputEt)) {
                        //解决滑动冲突
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        //设置点击事件
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLl.setOnClickListener(this::onViewClicked);
        getBinding().createTv.setOnClickListener(this::onViewClicked);
        getBinding().copyTv.setOnClickListener(this::onViewClicked);
        getBinding().fetchLl.setOnClickListener(this::onViewClicked);
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item's path is forwarded to CropActivity; a null intent shows an
        // error toast instead.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> resultList = data.getParcelableArrayListExtra("select_result");
                if (resultList.size() > 0) {
                    String file = resultList.get(0).path;
                    Intent intent1 = new Intent();
                    intent1.setClass(this, CropActivity.class);
                    intent1.putExtra("imagePath", file);
                    startActivity(intent1);
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages stops pending results from reaching a destroyed activity;
        // unregistering pairs with the register call in initView.
        resultHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState sessionState) {
        // Refresh events with any other label are ignored.
        if (sessionState.label.equals("camera_sysc")) {
            restoreCroppedText();
        }
    }

    /**
     * 刷新裁剪后的文字
     */
    private void restoreCroppedText() {
        if (getBinding() == null) return;
        // An empty stored value leaves the current input unchanged; either way the cursor is then
        // moved to the end of the input.
        String crapTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(crapTxt)) {
            getBinding().inputEt.setText(crapTxt);
        }
        int length = getBinding().inputEt.getText().toString().length();
        if (length < 0) {
            length = 0;
        }
        getBinding().inputEt.setSelection(length);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_right_tv) {
            Intent intent = new Intent(this, HistoryRecordsActivity.class);
            startActivity(intent);
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Only position 1 clears the input; any other position leaves the text as it
                    // is.
                    if (position == 1) {
                        getBinding().inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            // Checks run in order: empty text, word count over 600, login, then the quota request,
            // so each later step only runs once the earlier ones pass.
            inputText = getBinding().inputEt.getText().toString();
            wordCount = getBinding().sizeEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(ContinueActivity.this, "请输入您的文本内容!");
                return;
            }

            if (!StringUtil.isEmpty(wordCount)) {
                // For example "700" is rejected with a toast while "600" continues.
                int count = Integer.parseInt(wordCount);
                if (count > 600) {
                    ToastUtils.show(ContinueActivity.this, "续写字数最多600字!");
                    return;
                }
            }

            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            // onStateChanged always dismisses loading; state 3 shows the daily trial message,
            // state 5 shows the trial message and opens VipCenterActivity, and other states show
            // nothing. onSuccess continues to the content check.
            Utils.writeRequestHelp(this, 1, new IntStateCallback() {
                @Override
                public void onStateChanged(int state) {
                    dismissLoading();
                    if (state == 3) {
                        showToastRes(R.string.today_trial_procedure);
                    } else if (state == 5) {
                        showToastRes(R.string.trial_procedure);
                        startActivity(new Intent(ContinueActivity.this, VipCenterActivity.class));
                    }
                }

                @Override
                public void onSuccess(int freeCount) {
                    checkContentAndSubmit();
                }
            });
        } else if (id == R.id.m_copy) {//点击复制结果
            // Copies generatedText, the last result received, not the result field, so edits made
            // in resultEt are not copied.
            if (StringUtil.isEmpty(generatedText)) {
                ToastUtils.show(ContinueActivity.this, "请输入您的文章需求!");
                return;
            }
            ClipboardHelper.getInstance().copyText(ContinueActivity.this, generatedText);
        } else if (id == R.id.save_tv) {//保存到历史记录
            // Saving reads resultEt, so unlike copy it keeps any edits made to the shown result.
            String txt = getBinding().resultEt.getText().toString();
            if (StringUtil.isEmpty(txt)) {
                ToastUtils.show(ContinueActivity.this, "请先输入文案!");
                return;
            }
            HistoryRecords record = new HistoryRecords();
            record.record = txt;
            // Only the record text is set before the row is inserted through the shared history
            // DAO.
            AppDatabase.getHistoryDao().insert(record);
            showToast("保存成功!");
        }
    }

    /**
     * 内容审核，审核完成后调起生成结果页面
     */
    private void checkContentAndSubmit() {
        SensitivityCheckUtils.sensitivityCheck(ContinueActivity.this, inputText, new IndexedListCallback() {
            @Override
            public void onListResult(int errorId, List<String> bannedKeys, String msg) {
                // errorId 0 opens the result page, 1 posts the sensitive-word tip, 2 posts the
                // check-failed toast; any other errorId has no effect.
                if (errorId == 0) {
                    navigateToResult();
                } else if (errorId == 1) {
                    resultHandler.sendEmptyMessage(2000);
                } else if (errorId == 2) {
                    resultHandler.sendEmptyMessage(5000);
                }
            }
        });
    }

    /**
     * 跳转到结果显示页面
     */
    private void navigateToResult() {
        ParamsInfos paramsInfos = new ParamsInfos();
        // Prompt selection: empty count uses "29"; a positive count such as "300" uses "30" with
        // conditions ["300"]; "0" or a negative number falls back to "29" with no conditions.
        if (StringUtil.isEmpty(wordCount)) {
            paramsInfos.content = inputText;
            paramsInfos.promptId = "29";
        } else {
            int count = Integer.parseInt(wordCount);
            if (count > 0) {
                paramsInfos.content = inputText;
                paramsInfos.promptId = "30";
                paramsInfos.conditions = new ArrayList<>();
                paramsInfos.conditions.add(wordCount);
            } else {
                paramsInfos.content = inputText;
                paramsInfos.promptId = "29";
            }
        }

        Intent intent = new Intent(ContinueActivity.this, ResultShowActivity.class);
        // ResultShowActivity receives the fixed key "1038" and the ParamsInfos under "key_index".
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        // Loading is dismissed only after the result page is started.
        dismissLoading();
    }
}
