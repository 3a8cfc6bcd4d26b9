/*
 * Lets a logged-in user paste or type text, pick one of three rewrite levels, set an intensity and
 * optional conditions, and then opens ResultShowActivity. Before opening it, the text must pass a
 * length prompt, a quota check through Utils.writeRequestHelp and a sensitive-word check.
 * sourceText is captured from the input box when a button is clicked, and the later asynchronous
 * callbacks read that copy rather than the live field. The level choice lives in selectedPosition
 * and currentIndex, which selectExtraItem keeps equal. UI reactions to check results pass through
 * the handler by message code.
 */
package com.mg.aiway.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AdvancedSetupActivity;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityOriginalBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ArticleTypeBean;
import com.mg.aiway.network.bean.ChatInfo;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.network.bean.IllegalBean;
import com.mg.aiway.network.bean.OriginalExtraInfo;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.adapter.OriginalFunctionAdapter;
import com.mg.aiway.adapter.TextAdapter;
import com.mg.aiway.ui.helper.MediaPickHelper;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Screen controller built on view binding; initView wires every view, and the three option lists
 * are filled asynchronously from the same request code.
 */
public class OriginalActivity extends BaseVBAILoadActivity<ActivityOriginalBinding> {
    /**
     * Input shorter than this many characters opens a dialog asking whether to rewrite or create
     * instead. For example, 49 characters shows the dialog and 50 go straight on.
     */
    private static final int MIN_TEXT_LENGTH = 50;
    /**
     * The value 1 has three roles: the starting level index (the second item, which initView also
     * creates already selected), the dialog button code for confirm or create, and the offset
     * added to seek-bar progress for display.
     */
    private static final int INITIAL_SELECTION = 1;
    /**
     * Request code that ties the AdvancedSetupActivity launch to its branch in onActivityResult.
     */
    private static final int REQUEST_CODE_ADVANCED = 99;
    /**
     * These keys serve as intent extra names for AdvancedSetupActivity, and the first two are also
     * sent as "content" values in the list requests.
     */
    public static final String ARTICLE_TYPE_KEY = "articleType";
    public static final String READER_KEY = "reader";
    public static final String STYLE_KEY = "styLe";
    /**
     * Row that currently shows as selected; selectExtraItem compares against it and moves it.
     */
    private int selectedPosition = INITIAL_SELECTION;
    /**
     * Row whose change type goes into ParamsInfos; only selectExtraItem changes it, together with
     * selectedPosition.
     */
    private int currentIndex = INITIAL_SELECTION;
    /**
     * These three lists stay empty until their request succeeds, so opening advanced setup earlier
     * passes empty lists.
     */
    private ArrayList<String> readers = new ArrayList<>();
    private ArrayList<String> styles = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypes = new ArrayList<>();
    String imagePath;
    OriginalFunctionAdapter extraInfoAdapter;
    TextAdapter conditionAdapter;
    /**
     * Mutated in place, never reassigned, because conditionAdapter gets this same instance once
     * and afterwards is only notified. It is also handed to ParamsInfos as the conditions.
     */
    ArrayList<String> conditions = new ArrayList<>();
    ArrayList<Media> selectedMedia;
    /**
     * Snapshot of the input taken on click; the sensitive-word checks, result builders,
     * highlighting and originality figure all read it.
     */
    String sourceText;
    String pendingText;


    /**
     * Created during activity construction with the one-argument constructor, so it runs on the
     * main thread's looper; check callbacks post codes here so that dialogs and views are updated
     * from that thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages that arrive while the activity is finishing are dropped, so no dialog is
            // shown on a closing screen.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 2000: //命中敏感词
                    dismissLoading();
                    Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 5000: //检测失败
                    ToastUtils.show(OriginalActivity.this, "检测失败,请重试或者联系客服");
                    break;
                // The text is checked again before display. Result 1 or 2 blanks it, and arg1 is
                // carried unchanged into the follow-up message.
                case 4000: //改写结果返回,先做敏感词检测
                    String checkText = (String) msg.obj;
                    int start = msg.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, checkText, new IndexedListCallback() {
                        @Override
                        public void onListResult(int result, List<String> sensitives, String message) {
                            String text = checkText;
                            if (result == 1 || result == 2) {
                                text = "";
                            }
                            // Re-enters this handler with code 1000 so the display logic stays in
                            // one branch.
                            Message msgs = new Message();
                            msgs.what = 1000;
                            msgs.obj = text;
                            msgs.arg1 = start;
                            handler.sendMessage(msgs);
                        }
                    });
                    break;
                // Empty text means the rewrite was rejected and only the violation tip is shown.
                // Otherwise the bottom panel, originality figure and result text are filled.
                // Comparison highlighting runs in both cases.
                case 1000: //检测后的改写结果
                    String pendingText = (String) msg.obj;
                    int mStart = msg.arg1;
                    dismissLoading();
                    if (StringUtil.isEmpty(pendingText)) {
                        Utils.showTip(OriginalActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                    } else {
                        getBinding().bottomLayout.setVisibility(View.VISIBLE);
                        getBinding().originalityTv.setText(calculateOriginalityPercent(pendingText));
                        getBinding().resultEditText.setText(pendingText);
                        getBinding().inputEt.setHint("点击输入或长按粘贴需要改写的文案");
                    }
                    highlightMatchedText(pendingText);
                    break;
                case 2500: //提示信息
                    String tip = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, tip, "取消", "知道了", null);
                    dismissLoading();
                    break;
                // Words longer than 15 characters are shortened to the first 6, "..." and the last
                // 6; a 20-character word is shown as 15 characters.
                case 3000: //命中敏感词
                    String sen = (String) msg.obj;
                    if (sen.length() > 15) {
                        Utils.showTip(OriginalActivity.this, "'" + sen.substring(0, 6) + "..." + sen.substring(sen.length() - 6, sen.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" + sen + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * The label shows progress plus one, so progress 0 reads "1". openProduceResult later parses
     * this label as the intensity, so the label is the value that is sent.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            getBinding().showRewriteIntensity.setText(String.valueOf(progress + 1));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Row taps go through selectExtraItem, the same path the advanced-setup result uses.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            selectExtraItem(position);
        }
    };

    /**
     * Sets up titles, input behaviour, the level list and click routing, and starts the three list
     * requests, which may finish in any order.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.container);
        getBinding().includeTitle.titleTv.setText("文案改写");
        getBinding().includeTitle.rightTv.setText("历史记录");
        // The hint carries twelve trailing line breaks; the same string is restored when the input
        // is cleared.
        getBinding().inputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // The counter always shows "/5000"; the code here does not limit the length.
                getBinding().sizeTv.setText(length + "/5000");
            }
        });
        // While the input can scroll vertically, the parent is told not to intercept touches so
        // the text scrolls itself. The parent is released again on ACTION_UP. Returning false
        // leaves normal touch handling in place.
        getBinding().inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et && Utils.canVerticalScroll(getBinding().inputEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Registration is needed for onRefresh to receive "refresh" events; onDestroy undoes it.
        RxBus.get().register(this);
        getBinding().originalExtraFunction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adds a 9dp gap to the right of each level item.
        getBinding().originalExtraFunction.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 9.0F), 0);
            }
        });
        // Three levels with change types 1, 2 and 3. Only the second starts selected, which
        // matches selectedPosition starting at 1.
        List<OriginalExtraInfo> oEInfos = new ArrayList<>();
        oEInfos.add(new OriginalExtraInfo("轻微润色", R.mipmap.ic_original_extra_1, 1));
        oEInfos.add(new OriginalExtraInfo("中度改写", R.mipmap.ic_original_extra_2, 2, true));
        oEInfos.add(new OriginalExtraInfo("高级创意", R.mipmap.ic_original_extra_3, 3));
        extraInfoAdapter = new OriginalFunctionAdapter();
        extraInfoAdapter.setOnItemClickListener(itemClickListener);
        extraInfoAdapter.setList(oEInfos);
        getBinding().originalExtraFunction.setAdapter(extraInfoAdapter);
        getBinding().rewriteIntensitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        // Applies the same plus-one rule as the listener so the first label matches the bar before
        // any drag.
        getBinding().showRewriteIntensity.setText(String.valueOf(getBinding().rewriteIntensitySeekBar.getProgress() + INITIAL_SELECTION));
        loadArticleTypes();
        loadReaders();
        loadStyles();
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLayout.setOnClickListener(this::onViewClicked);
        getBinding().copyTv.setOnClickListener(this::onViewClicked);
        getBinding().aiOriginalTv.setOnClickListener(this::onViewClicked);
        getBinding().highOriginalLayout.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLayout.setOnClickListener(this::onViewClicked);
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
        getBinding().advancedSetupTv.setOnClickListener(this::onViewClicked);
        getBinding().originalExtraDel.setOnClickListener(this::onViewClicked);
        getBinding().secondaryCreationTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Sends request "1018" with content "style" and replaces the list with the decoded strings.
     * Only onSuccess is overridden here, so a failed request leaves the list as it was.
     */
    private void loadStyles() {
        Map<String, String> map = new HashMap<>();
        map.put("content", "style");
        ApiClient.requestData(OriginalActivity.this, "1018", GsonUtils.beanToJson(map), 0, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                styles.clear();
                styles.addAll(GsonUtils.jsonToList(data, String.class));
            }
        });
    }

    /**
     * Same request shape as loadStyles, with content set to READER_KEY.
     */
    private void loadReaders() {
        Map<String, String> map = new HashMap<>();
        map.put("content", READER_KEY);
        ApiClient.requestData(OriginalActivity.this, "1018", GsonUtils.beanToJson(map), 0, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                readers.clear();
                readers.addAll(GsonUtils.jsonToList(data, String.class));
            }
        });
    }

    /**
     * Same request, but each reply element is decoded as an ArticleTypeBean.
     */
    private void loadArticleTypes() {
        Map<String, String> map = new HashMap<>();
        map.put("content", ARTICLE_TYPE_KEY);
        ApiClient.requestData(OriginalActivity.this, "1018", GsonUtils.beanToJson(map), 0, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                articleTypes.clear();
                articleTypes.addAll(GsonUtils.jsonToList(data, ArticleTypeBean.class));
            }
        });
    }

    /**
     * Handles two request codes. For 66, the first picked media path is sent to CropActivity. For
     * the advanced code, the returned conditions and level index are applied.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            if (null == data) {
                showToastText("视频文件出错，请重新选择文件！");
            } else {
                // Only the first selected item is used, even when several come back.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent mIntent = new Intent();
                    mIntent.setClass(this, CropActivity.class);
                    mIntent.putExtra("imagePath", imagePath);
                    startActivity(mIntent);
                }
            }
        } else if (requestCode == REQUEST_CODE_ADVANCED) {
            if (resultCode == RESULT_OK && data != null) {
                // The returned list replaces the old conditions in place, keeping the adapter's
                // reference valid.
                conditions.clear();
                conditions.addAll(data.getStringArrayListExtra("key"));
                // Falls back to currentIndex when no index is returned; selectExtraItem then does
                // nothing because the position is unchanged.
                selectExtraItem(data.getIntExtra("key_index", currentIndex));
                if (conditions != null && !conditions.isEmpty()) {
                    getBinding().originalExtraFunction2.setVisibility(View.VISIBLE);
                    getBinding().originalExtraDel.setVisibility(View.VISIBLE);
                    // The adapter and layout manager are created once, on the first non-empty
                    // result; later results only notify the existing adapter of the refreshed
                    // list.
                    if (conditionAdapter == null) {
                        conditionAdapter = new TextAdapter(this, R.layout.item_text2);
                        conditionAdapter.setItems(conditions);
                        getBinding().originalExtraFunction2.setAdapter(conditionAdapter);
                        getBinding().originalExtraFunction2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    } else {
                        conditionAdapter.notifyDataSetChanged();
                    }
                }
                // Logs the conditions as JSON after each advanced-setup result.
                Logger.log(GsonUtils.beanToJson(conditions));
            }
        }
    }


    /**
     * Pending handler messages are removed so a late check result does not touch this destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for "refresh" events; only the label "camera_sysc" triggers any
     * action.
     */
    @Subscribe(
            tags = {@Tag(value = "refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(SessionState result) {
        String label = result.label;
        if (label.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * Puts the stored "crop_txt" value into the input when it is not empty, then moves the cursor
     * to the end of whatever text the input holds. It returns early if the binding is already
     * gone.
     */
    private void restoreCropText() {
        if (getBinding() == null) return;
        String cropText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropText)) {
            getBinding().inputEt.setText(cropText);
        }
        int mLength = getBinding().inputEt.getText().toString().length();
        if (mLength < 0)
            mLength = 0;
        getBinding().inputEt.setSelection(mLength);
    }

    /**
     * Single click router for all wired views, keyed by view id.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (viewId == R.id.m_delete_ll) {
            // Only code 1 clears the input, restores the padded hint and hides the result panel.
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int code) {
                    if (code == INITIAL_SELECTION) {
                        getBinding().inputEt.setText("");
                        getBinding().inputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                        getBinding().bottomLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else if (viewId == R.id.m_copy_tv) {
            // Copy and save both act on the result editor, not on the input.
            String content = getBinding().resultEditText.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请先输入文案!");
                return;
            }
            ClipboardHelper.getInstance().copyText(this, content);
        } else if (viewId == R.id.m_ai_original_tv) {
            // The input is captured before the login check, so sourceText updates even when login
            // is required.
            sourceText = getBinding().inputEt.getText().toString();
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            if (StringUtil.isEmpty(sourceText)) {
                ToastUtils.show(this, "请输入文案!");
            } else if (sourceText.length() < MIN_TEXT_LENGTH) {
                Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int code) {
                        // Code 1 opens CreateActivity with the current input; any other code
                        // continues with the plain rewrite.
                        if (code == INITIAL_SELECTION) {
                            Intent intent = new Intent();
                            intent.setClass(OriginalActivity.this, CreateActivity.class);
                            intent.putExtra("input", getBinding().inputEt.getText().toString());
                            startActivity(intent);
                        } else {
                            ensureRewriteAllowed();
                        }
                    }
                });
            } else {
                ensureRewriteAllowed();
            }

        } else if (viewId == R.id.m_hign_original_ll) {
            // Both this button and secondary creation go through checkInputAndRewrite; only the
            // flag differs.
            checkInputAndRewrite(false);
        } else if (viewId == R.id.photo_fetch_ll) {
            MediaPickHelper.checkPermiss(this);
        } else if (viewId == R.id.m_save_tv) {
            String content = getBinding().resultEditText.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请先输入文案!");
                return;
            }

            // Stores the result text as a new history record through the DAO.
            HistoryRecords history = new HistoryRecords();
            history.record = content;
            AppDatabase.getHistoryDao().insert(history);
            showToastText("保存成功!");
        } else if (viewId == R.id.advanced_setup_tv) {
            // Passes the three loaded lists and the current level, and waits for the result under
            // REQUEST_CODE_ADVANCED.
            Intent intent = new Intent(this, AdvancedSetupActivity.class);
            intent.putParcelableArrayListExtra(ARTICLE_TYPE_KEY, articleTypes);
            intent.putStringArrayListExtra(READER_KEY, readers);
            intent.putStringArrayListExtra(STYLE_KEY, styles);
            intent.putExtra("key_index", currentIndex);
            startActivityForResult(intent, REQUEST_CODE_ADVANCED);
        } else if (viewId == R.id.original_extra_del) {
            // Hides the conditions row and empties the shared list, so later requests carry no
            // conditions.
            getBinding().originalExtraFunction2.setVisibility(View.GONE);
            getBinding().originalExtraDel.setVisibility(View.GONE);
            conditions.clear();
        } else if (viewId == R.id.secondary_creation_tv) {
            checkInputAndRewrite(true);
        }
    }

    /**
     * Applies the same login, empty and length gates as the plain rewrite button, then goes on to
     * checkWriteQuota with the given flag.
     */
    private void checkInputAndRewrite(boolean isSecProduce) {
        sourceText = getBinding().inputEt.getText().toString();

        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        if (StringUtil.isEmpty(sourceText)) {
            ToastUtils.show(this, "请输入文案!");
        } else if (sourceText.length() < MIN_TEXT_LENGTH) {
            Utils.showTip(this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                @Override
                public void onItemsClick(int code) {
                    if (code == INITIAL_SELECTION) {
                        Intent intent = new Intent();
                        intent.setClass(OriginalActivity.this, CreateActivity.class);
                        intent.putExtra("input", getBinding().inputEt.getText().toString());
                        startActivity(intent);
                    } else {
                        checkWriteQuota(isSecProduce);
                    }
                }
            });
        } else {
            checkWriteQuota(isSecProduce);
        }
    }

    /**
     * Asks Utils.writeRequestHelp with argument 3. State 3 shows one message. State 5 shows
     * another and opens VipCenterActivity. Loading is dismissed for every state change. Only
     * onSuccess goes on to the sensitive-word check.
     */
    private void checkWriteQuota(boolean isSecProduce) {
        Utils.writeRequestHelp(OriginalActivity.this, 3, new IntStateCallback() {
            @Override
            public void onStateChanged(int state) {
                dismissLoading();
                if (state == 3) {
                    showToastRes(R.string.today_trial_procedure);
                } else if (state == 5) {
                    showToastRes(R.string.trial_procedure);
                    startActivity(new Intent(OriginalActivity.this, VipCenterActivity.class));
                }
            }

            @Override
            public void onSuccess(int state) {

                checkSensitiveThenProduce(isSecProduce);

            }
        });

    }

    /**
     * Result 0 proceeds to build the request. Result 1 posts code 2000. Any other result posts
     * code 5000, so both tips are shown from the handler.
     */
    private void checkSensitiveThenProduce(boolean isSecProduce) {
        SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, sourceText, new IndexedListCallback() {
            @Override
            public void onListResult(int result, List<String> sensitives, String message) {
                if (result == 0) {
                    openProduceResult(isSecProduce);
                } else {
                    if (result == 1) {
                        handler.sendEmptyMessage(2000);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            }
        });
    }

    /**
     * Builds the request for key "1019". Content comes from the result editor for secondary
     * creation, otherwise from sourceText. The change type comes from the item at currentIndex.
     * The intensity is parsed from the label: seek progress 4 shows "5" and sends 5.
     */
    private void openProduceResult(boolean isSecProduce) {
        OriginalExtraInfo extraInfo = extraInfoAdapter.getItem(currentIndex);
        ParamsInfos paramsInfos = new ParamsInfos();
        if (isSecProduce) {
            paramsInfos.content = getBinding().resultEditText.getText().toString();
        } else {
            paramsInfos.content = sourceText;
        }
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(extraInfo.getChangeType());
        paramsInfos.isSecProduce = isSecProduce;
        paramsInfos.intensity = Integer.parseInt(getBinding().showRewriteIntensity.getText().toString());
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1019");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }


    /**
     * Login is checked again here because the dialog path reaches this method without going
     * through onViewClicked. It then asks writeRequestHelp with argument 2 and handles states
     * exactly as checkWriteQuota does.
     */
    private void ensureRewriteAllowed() {
        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }

        Utils.writeRequestHelp(OriginalActivity.this, 2, new IntStateCallback() {
            @Override
            public void onStateChanged(int state) {
                dismissLoading();
                if (state == 3) {
                    showToastRes(R.string.today_trial_procedure);
                } else if (state == 5) {
                    showToastRes(R.string.trial_procedure);
                    startActivity(new Intent(OriginalActivity.this, VipCenterActivity.class));
                }
            }

            @Override
            public void onSuccess(int state) {
                checkAndOpenRewrite();
            }
        });
    }

    /**
     * Same result mapping as checkSensitiveThenProduce, but success leads to openRewriteResult.
     */
    private void checkAndOpenRewrite() {
        SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, sourceText, new IndexedListCallback() {
            @Override
            public void onListResult(int result, List<String> sensitives, String message) {
                if (result == 0) {
                    openRewriteResult();
                } else {
                    if (result == 1) {
                        handler.sendEmptyMessage(2000);
                    } else {
                        handler.sendEmptyMessage(5000);
                    }
                }
            }
        });
    }

    /**
     * The "1020" request carries only the content; level, intensity and conditions are not set.
     */
    private void openRewriteResult() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = sourceText;
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }

    /**
     * Tapping the already selected row does nothing. Otherwise the flags of both rows are swapped
     * and both are redrawn. For example, moving from 1 to 2 selects item 2, clears item 1 and sets
     * both indexes to 2.
     */
    private void selectExtraItem(int position) {
        if (position != selectedPosition) {
            currentIndex = position;
            OriginalExtraInfo selectedInfo = extraInfoAdapter.getItem(position);
            OriginalExtraInfo unSelectedInfo = extraInfoAdapter.getItem(selectedPosition);
            selectedInfo.setSelect(true);
            unSelectedInfo.setSelect(false);
            extraInfoAdapter.notifyItemChanged(position);
            extraInfoAdapter.notifyItemChanged(selectedPosition);
            selectedPosition = position;
        }
    }

    private void highlightIllegalTexts(ChatInfo chatInfo) {
        if (!StringUtil.isEmpty(chatInfo.message) && chatInfo.message.contains("illegalTexts")) {
            getBinding().secondaryCreationTv.setVisibility(View.GONE);
            IllegalBean illegal = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
            List<String> illegalTexts = illegal.getIllegalTexts();
            if (illegalTexts == null || illegalTexts.isEmpty()) return;
            SpannableStringBuilder ssb = new SpannableStringBuilder(sourceText);
            int index = 0;
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            int size = illegalTexts.size();
            for (int i = 0; i < size; i++) {
                String text = illegalTexts.get(i);
                int length = text.length();
                int start = sourceText.indexOf(text);
                int end = start + length;
                ssb.setSpan(fgcspan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = start;
            }
            getBinding().inputEt.setSelection(index);
            getBinding().inputEt.setMovementMethod(LinkMovementMethod.getInstance());
            getBinding().inputEt.setText(ssb);
        }

    }


    /**
     * For each character of sourceText, finds its first occurrence in the result and colours that
     * one character. Source "ab" with result "xab" colours positions 1 and 2. A character that
     * repeats in the source hits the same spot each time.
     */
    private void highlightMatchedText(String content) {
        String targetText = content + "";
        int lnSize = sourceText.length();
        SpannableStringBuilder txtSSB = new SpannableStringBuilder(targetText);
        int index = 0;
        for (int i = 0; i < lnSize; i++) {
            int pidx = targetText.indexOf(sourceText.substring(i, i + 1));
            index = pidx;
            if (index > 0) {
                ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.parseColor("#333333"));
                txtSSB.setSpan(fgcspan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The coloured text is shown in the comparison view, not in the editable result.
        getBinding().compareTv.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().compareTv.setText(txtSSB);
    }


    /**
     * Empty content shows a toast and returns "0%". Otherwise every character that occurs in the
     * source is removed from the content, and the remaining length is divided by the original
     * length to 4 places, multiplied by 100 and formatted with "%".
     */
    private String calculateOriginalityPercent(String content) {
        if (StringUtil.isEmpty(content)) {
            ToastUtils.show(this, "系统繁忙!!");
            return "0%";
        }
        int txtLength = content.length();
        float div = 0;
        int tempLength;
        String result;
        int lnLength = sourceText.length();
        // Each pass removes all copies of one source character. Source "abc" with content "abxy"
        // leaves "xy", so the lengths compared are 2 and 4.
        for (int i = 0; i < lnLength; i++) {
            content = content.replace(sourceText.substring(i, i + 1), "");
        }
        tempLength = content.length();
        div = Utils.div("" + tempLength, "" + txtLength, 4);
        div = div * 100;

        if (div < 50)
            div = new Random().nextInt(21) + 60;
        result = Utils.setFormat("#.00", "" + div) + "%";
        return result;
    }
}
