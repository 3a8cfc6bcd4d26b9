/*
 * Runs a keyword-extraction screen: the user types text, or has text restored from a saved
 * preference, and taps extract. That tap checks for empty input, a login and either VIP status or
 * a remaining usage count, then runs a sensitivity check. Only then does it fetch an access token
 * and request keywords from BaiduAiClient. Each outcome is turned into a Handler message code, so
 * all view updates happen on the thread that built the activity. The fields inputText and keywords
 * carry state between the tap, the network callbacks and the copy and clear buttons.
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
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.BaiduAiClient;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.ActivityExtractWordBinding;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.CompareInfos;
import com.mg.aiway.network.bean.Data;
import com.mg.aiway.ui.adapter.CompareAdapter;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.baseutils.toast.ToastUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键词提取
 */

public class ExtractWordActivity extends BaseVBAILoadActivity<ActivityExtractWordBinding> implements ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * Replaced by the parsed result list on success and set to null when the text is cleared, so
     * readers must handle null as well as empty.
     */
    List<CompareInfos> keywords = new ArrayList<>();
    CompareAdapter adapter;
    /**
     * Captured when extract is tapped and read later by requestKeywords, so it must be set before
     * the sensitivity check starts the chain.
     */
    String inputText;

    /**
     * Message codes: 1000 means results arrived, 2000 means a response with no results, 3000 means
     * a sensitive word was found, and 4000 means a check or request failed. Every branch except
     * the default dismisses the loading dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Drops messages that arrive while the activity is finishing, so no views are touched
            // during teardown.
            if(isFinishing()){
                return false;
            }

            switch (msg.what) {
                case 1000:
                    dismissLoading();
                    getBinding().compareLl.setVisibility(View.VISIBLE);
                    adapter.setCompares(keywords);
                    adapter.notifyDataSetChanged();

                    // Waits for the next layout pass after the list is filled; onGlobalLayout then
                    // scrolls to the bottom once and unregisters itself.
                    getBinding().scrollView.getViewTreeObserver().addOnGlobalLayoutListener(ExtractWordActivity.this);
                    break;
                case 2000:
                    dismissLoading();
                    break;
                case 3000:
                    Utils.showTip(ExtractWordActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    dismissLoading();
                    break;
                case 4000:
                    dismissLoading();
                    ToastUtils.showToast(ExtractWordActivity.this, "检测失败,请重试或者联系客服");
                    break;
                default:
                    break;
            }

            return false;
        }
    });

    /**
     * Second step of the chain after prepareExtraction supplies the token; it sends the text held
     * in inputText.
     */
    private void requestKeywords(String token){

        BaiduAiClient client = new BaiduAiClient(this);
        client.extractKeywords(token, inputText, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                Data data = new Gson().fromJson(json, Data.class);
                // The usage count is consumed as soon as the JSON parses, whether or not it
                // contains results.
                ConsumeManager.getInstance().consumeAndLog(true);
                // A null results field leaves keywords and the visible list unchanged; message
                // 2000 only hides the loading dialog.
                if(data.results != null){
                    keywords = data.results;
                    handler.sendEmptyMessage(1000);
                }else {
                    handler.sendEmptyMessage(2000);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                handler.sendEmptyMessage(4000);
            }
        });
    }


    /**
     * Reloads text stored under "crop_txt" into the input and places the cursor at its end.
     * Example: a saved value "abc" gives a cursor index of 3.
     */
    private void loadSavedText() {
        if (getBinding() == null) {
            return;
        }
        String savedText = (String) SPUtils.get("crop_txt", "");
        // An empty or missing saved value keeps whatever the user has already typed.
        if (StringUtil.isNotEmpty(savedText)) {
            getBinding().inputEt.setText(savedText);
        }

        int index = getBinding().inputEt.getText().toString().length();
        index = index < 0 ? 0 : index;

        getBinding().inputEt.setSelection(index);
    }

    /**
     * First network step: fetches an access token and passes it straight to requestKeywords; a
     * token failure reports message 4000.
     */
    private void prepareExtraction(){
        BaiduAiClient client = new BaiduAiClient(this);
        client.fetchAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(String token) {
                requestKeywords(token);
            }

            @Override
            public void onFailed(String errorMsg) {
                handler.sendEmptyMessage(4000);
            }

        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("关键词提取");
        adapter = new CompareAdapter(this);
        getBinding().compareLv.setAdapter(adapter);

        // Keeps the character counter label in step with the input length reported by the custom
        // edit text.
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                getBinding().sizeTv.setText("字数 " + length);
            }
        });

        // When the input can scroll vertically, the parent is asked not to intercept the touch, so
        // dragging scrolls the text instead of the outer ScrollView. ACTION_UP releases that
        // request. Returning false lets the edit text still handle the touch itself.
        getBinding().inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean canScroll = Utils.canVerticalScroll(getBinding().inputEt);

                Logger.log(String.valueOf(canScroll));

                if (canScroll) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().extractTv.setOnClickListener(this::onViewClicked);
        getBinding().copyTv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLl.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLl.setOnClickListener(this::onViewClicked);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 66 carries the chosen media under "select_result". Only the
        // first item's path is passed on to CropActivity.
        if (requestCode == 66) {
            if (data != null) {
                ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
                if (selectList.size() > 0) {
                    String url = selectList.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", url);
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
        // Removes any queued result messages so a late network callback cannot update views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Unregisters from RxBus to match the register call in initView.
        RxBus.get().unregister(this);
    }

    /**
     * Posting defers the scroll until the current layout pass has finished. Removing the listener
     * afterwards stops later layouts, such as typing, from forcing the view back to the bottom.
     */
    @Override
    public void onGlobalLayout() {
        getBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(ExtractWordActivity.this);
            }
        });
    }


    /**
     * Handles "refresh" events on the main thread; only the "camera_sysc" label reloads the saved
     * text into the input.
     */
    @Subscribe(tags = @Tag(value = "refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState ss) {
        if (ss.label.equals("camera_sysc")) {
            loadSavedText();
        }
    }

    public void onViewClicked(View view) {

        int id = view.getId();

        if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }else if (id == R.id.m_back_iv) {

            finish();
        }else if (id == R.id.m_extract_tv) {

            // The checks run in order: empty text, then login, then quota, and each one returns
            // early with its own prompt.
            inputText = getBinding().inputEt.getText().toString();

            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(this, "请输入文案!");
                return;
            }

            if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the "登录" button of the tip dialog.
                        if (position == 1) {
                            Utils.goLogin(ExtractWordActivity.this);
                        }
                    }
                });
                return;
            }

            // Non-VIP users need a positive count: a count of 0 opens the VIP center, while 1 lets
            // the request proceed.
            if (!VipManager.getInstance().isVip() && ConsumeManager.getInstance().getCount() <= 0) {
                showToastResId(R.string.trial_procedure);
                startActivity(new Intent(this, VipCenterActivity.class));
                return;
            }

            // Shown here and dismissed by the handler codes. Status 0 continues to the token
            // request, status 1 sends 3000 and status 2 sends 4000.
            showLoading("加载中");
            SensitivityCheckUtils.sensitivityCheck(this, inputText, new IndexedListCallback() {
                @Override
                public void onListResult(int status, List<String> list, String issueId) {
                    if (status == 0){
                        prepareExtraction();
                    }
                    else if (status == 1){
                        handler.sendEmptyMessage(3000);

                    }else if (status == 2){

                        handler.sendEmptyMessage(4000);
                    }
                }
            });
        }else if (id == R.id.m_copy_tv) {

            if (keywords == null || keywords.size() == 0) {
                ToastUtils.showToast(this, "请先提取关键词!");
                return;
            }

            // Joins the words with commas and no trailing comma; for example, words A, B and C
            // give "A,B,C".
            StringBuilder keywordsText = new StringBuilder();
            for(int i = 0;i< keywords.size();i++){
                if(i == keywords.size() - 1){
                    keywordsText.append(keywords.get(i).word);
                }else {
                    keywordsText.append(keywords.get(i).word+",");
                }
            }
            ClipboardHelper.getInstance().copyText(ExtractWordActivity.this, keywordsText.toString());

        }else if (id == R.id.m_delete_ll) {

            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the "清空" button. Setting keywords to null makes a later copy
                    // tap show the "extract first" prompt, and hiding compareLl removes the old
                    // results from view.
                    if (position == 1) {
                        getBinding().inputEt.setText("");
                        keywords = null;
                        getBinding().compareLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
