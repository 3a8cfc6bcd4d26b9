/*
 * Screen where the user writes an article request, fills it from built-in templates or from text
 * left under the "crop_txt" preference after the pick-image and crop flow, and sends it for
 * generation. The create button checks for input and login, then asks Utils.writeRequestHelp for
 * permission; only its success callback opens ResultShowActivity with the text in a ParamsInfos.
 * RxBus registration in initView is paired with unregistration in onDestroy. A "refresh" event
 * labelled "camera_sysc" copies the stored cropped text into the input. Text in the result field
 * can be saved to the history database or copied to the clipboard.
 */
package com.mg.aiway.aiui.activity.main;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.AppConstants;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.CropActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityAiCreateBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.adapter.TextListAdapter;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateActivity extends BaseVBAILoadActivity<ActivityAiCreateBinding> {
    TextListAdapter templateAdapter;
    /**
     * Whether the extra examples are shown; flipped only in the more_tv branch, together with the
     * arrow rotation, the label and templateAdapter.toggleExpanded, so all four stay in step.
     */
    private boolean expanded = false;
    String copyText;
    /**
     * Captured when create is tapped and read later by openResultPage from the async callback, so
     * the result page gets the text as it was at tap time, not later edits.
     */
    String inputText;
    String imagePath;

    ArrayList<Media> selectedMedia;

    /**
     * Replaces the whole input with the tapped template's text, moves the cursor to its end and
     * scrolls the page back to the top so the filled field is in view.
     */
    private void applyTemplate(RecyclerView parent, View view, int position) {
        TextBean textBean = templateAdapter.getItem(position);
        getBinding().inputEt.setText(textBean.text);
        getBinding().inputEt.setSelection(getBinding().inputEt.getText().length());
        getBinding().nestedScrollView.scrollTo(0, 0);
    }


    /**
     * Sends the request text under "key_index" with the fixed "key" value "1012", then hides the
     * loading indicator once the next screen has been started.
     */
    private void openResultPage() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = inputText;
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }

    /**
     * An empty or missing stored value leaves the current input untouched; either way the cursor
     * is moved to the end of whatever text is now shown.
     */
    private void loadCroppedText() {
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cropTxt)) getBinding().inputEt.setText(cropTxt);
        int index = getBinding().inputEt.getText().toString().length();
        if (index < 0) index = 0;
        getBinding().inputEt.setSelection(index);
    }

    /**
     * Three fixed templates with ids 6, 7 and 8; each pairs a short label with the full prompt
     * that applyTemplate puts into the input.
     */
    private List<TextBean> buildTemplateList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(6, "旅游攻略", "写一篇夏季旅游攻略"));
        list.add(new TextBean(7, "恐怖故事", "写一篇恐怖故事"));
        list.add(new TextBean(8, "带货文案", "写一份短视频带货文案"));
        return list;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        applyImmersionBarSimple(getBinding().includeTitle.container);
        getBinding().includeTitle.titleTv.setText("一键创作");
        getBinding().includeTitle.rightTv.setText("历史记录");
        // Text passed in by the caller under "input" prefills the field; without it the field
        // starts empty and only shows the hint.
        if (this.getIntent().getStringExtra("input") != null) {
            getBinding().inputEt.setText(this.getIntent().getStringExtra("input"));
        }
        getBinding().inputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // The length comes from ChineseNumberEditText's own callback and is shown against
                // a limit of 200.
                getBinding().sizeTv.setText(length + "/200");
            }
        });
        // The tip is visible only for the "oppo" channel and hidden for every other channel.
        if (AppConstants.appChannel.equals("oppo")) {
            getBinding().tipTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().tipTv.setVisibility(View.GONE);
        }
        // While the input can still scroll vertically, its parents are told not to intercept
        // touches, so a drag scrolls the text and not the outer scroll view. ACTION_UP hands
        // control back, and returning false keeps normal EditText touch handling.
        getBinding().inputEt.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.m_input_et) {
                if (Utils.canVerticalScroll(getBinding().inputEt)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
        templateAdapter = new TextListAdapter(this);
        templateAdapter.setItems(buildTemplateList());
        templateAdapter.setOnItemClickListener((parent, view, position) -> applyTemplate(parent, view, position));
        // The count of 3 matches the three templates built above.
        templateAdapter.setCount(3);
        getBinding().exampleRv.setAdapter(templateAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().deleteLl.setOnClickListener(this::onViewClicked);
        getBinding().photoFetchLl.setOnClickListener(this::onViewClicked);
        getBinding().createTv.setOnClickListener(this::onViewClicked);
        getBinding().copyTv.setOnClickListener(this::onViewClicked);
        getBinding().moreTv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked image goes on to the crop screen
        if (requestCode == 66) {
            // A null result shows an error message instead of opening the crop screen.
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // Only the first selected item is used, even when several were picked.
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent cropIntent = new Intent();
                    cropIntent.setClass(CreateActivity.this, CropActivity.class);
                    cropIntent.putExtra("imagePath", imagePath);
                    startActivity(cropIntent);
                }
            } else {
                showMessage("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadCroppedText can update the input field directly.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(SessionState event) {
        if (event.label.equals("camera_sysc")) {
            loadCroppedText();
        }
    }

    /**
     * Single click handler for every button wired in initView; it branches on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_save_tv) {
            // Saving reads the result field, not the request input, and an empty result only shows
            // a toast.
            String content = getBinding().resultEt.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请先输入文案!");
            } else {
                HistoryRecords record = new HistoryRecords();
                record.record = content;
                AppDatabase.getHistoryDao().insert(record);
                showMessage("保存成功!");
            }
        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.more_tv) {
            if (expanded) {
                getBinding().moveIv.setRotation(0f);
                getBinding().moreTv.setText("更多示例");
            } else {
                getBinding().moveIv.setRotation(180f);
                getBinding().moreTv.setText("收起");
            }
            // Flipped after the UI update, so the branch above reads the state from before this
            // tap.
            expanded = !expanded;
            templateAdapter.toggleExpanded();
        } else if (id == R.id.m_back_iv) {
            this.finish();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, the one labelled to clear; any other choice
                    // leaves the text as it is.
                    if (position == 1) {
                        getBinding().inputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                        getBinding().inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            // Creation runs in order: non-empty input, then login, then the quota check. A failed
            // step stops the flow, and a user who is not logged in is sent to login without any
            // request.
            inputText = getBinding().inputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
            } else {
                if (!UserManager.getInstance().isLogin()) {
                    Utils.goLogin(this);
                } else {
                    // The callback decides the outcome. onStateChanged reports a refusal by code,
                    // and only onSuccess moves on to the result page.
                    Utils.writeRequestHelp(this, 1, new IntStateCallback() {

                        @Override
                        public void onStateChanged(int state) {
                            // Loading is hidden for every state. Only codes 3 and 5 show a
                            // message, and code 5 also opens the VIP center.
                            dismissLoading();
                            if (state == 3) {
                                showToastResId(R.string.today_trial_procedure);
                            } else if (state == 5) {
                                showToastResId(R.string.trial_procedure);
                                startActivity(new Intent(CreateActivity.this, VipCenterActivity.class));
                            }
                        }

                        @Override
                        public void onSuccess(int count) {
                            openResultPage();
                        }
                    });
                }
            }
        } else if (id == R.id.m_copy_tv) {
            // Copying also reads the result field; an empty result shows a toast and nothing goes
            // to the clipboard.
            copyText = getBinding().resultEt.getText().toString();
            if (StringUtil.isEmpty(copyText)) {
                ToastUtils.show(this, "请输入您的文章需求!");
            } else {
                ClipboardHelper.getInstance().copy(this, copyText);
            }
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        }
    }
}
