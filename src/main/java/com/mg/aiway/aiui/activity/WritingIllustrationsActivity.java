/*
 * Collects an article text and requests a generated result for it, with helpers for clearing the
 * text, showing a prompt popup and picking an image. The create button checks three things in
 * order: the text is not empty, the user is logged in, and Utils.writeRequestHelp reports success.
 * Only after all three does submitWriting send the text to ResultShowActivity. An image picked
 * through the select dialog comes back through onActivityResult and is sent to CropActivity. The
 * RxBus "refresh" event with label "camera_sysc" then reloads the text saved under "crop_txt". The
 * bus registration in initView is paired with unregister in onDestroy.
 */
package com.mg.aiway.aiui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityWritingIllustrationsBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;

public class WritingIllustrationsActivity extends BaseVBActivity<ActivityWritingIllustrationsBinding> {

    ArrayList<Media> selectedMedia;
    String content, imagePath;

    /**
     * Reads the content field, which onViewClicked fills just before the request, so calling this
     * from elsewhere would send stale or null text.
     */
    private void submitWriting() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.conditions = new ArrayList<>();
        paramsInfos.content = content;
        UmengUtil.useEvent("", "文章配图");
        ResultShowActivity.start(this, "1079", paramsInfos);
    }

    /**
     * Only a non-empty saved string replaces the current text, and the cursor then moves to the
     * end, so a restored "abc" gets selection 3.
     */
    private void restoreSavedText() {
        String str = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(str)) {
            getBinding().inputEt.setText(str);
        }
        int pos = getBinding().inputEt.getText().toString().length();
        if (pos < 0) {
            pos = 0;
        }
        getBinding().inputEt.setSelection(pos);
    }

    private void showPromptPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_write_ill_tips, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable, outside-touchable and focusable together let a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Anchored below promptTv and shifted 20 px to the left.
        popupWindow.showAsDropDown(getBinding().promptTv, -20, 0);
    }

    private void initEditListener() {
        getBinding().inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Updates only the counter text, so a length of 37 shows "37/500".
                getBinding().sizeTv.setText(length + "/500");
            }
        });
    }

    @Override
    protected void initView() {
        // Must happen before any "refresh" event can reach onRefresh, and onDestroy must undo it.
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.titleLayout).statusBarDarkFont(true).navigationBarDarkIcon(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        getBinding().includeTitle.titleTv.setText("文章配图");
        getBinding().includeTitle.rightTv.setText("历史记录");

        initEditListener();
        getBinding().includeTitle.backIv.setOnClickListener(v -> onViewClicked(v));
        getBinding().includeTitle.rightTv.setOnClickListener(v -> onViewClicked(v));
        getBinding().createTv.setOnClickListener(v -> onViewClicked(v));
        getBinding().deleteLayout.setOnClickListener(v -> onViewClicked(v));
        getBinding().photoFetchLayout.setOnClickListener(v -> onViewClicked(v));
        getBinding().promptTv.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 66. The first entry of the "select_result" list is passed to
        // CropActivity by its path, and a null Intent shows an error toast.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    Media image = selectedMedia.get(0);
                    imagePath = image.path;
                    final Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can update the EditText directly. Other labels
     * on the same tag are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState event) {
        if (event.label.equals("camera_sysc")) {
            restoreSavedText();
        }
    }

    /**
     * Dispatches every click in this screen by view id, and each branch handles one control.
     */
    public void onViewClicked(View v) {
        final int id = v.getId();
        if (id == R.id.m_prompt_tv) {
            showPromptPopup();
        } else if (id == R.id.m_delete_ll) {
            Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Index 1 is the second button ("清空"), so only that choice clears the text.
                    // "取消" does nothing.
                    if (index == 1) {
                        getBinding().inputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.photo_fetch_ll) {
            DialogUtils.showSelectImageDialog(this);
        } else if (id == R.id.m_right_tv) {
            //历史记录
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_create_tv) {
            //生成图片
            content = getBinding().inputEt.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtils.show(this, "请输入您的文章需求!");
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        if (index == 1) {
                            Utils.goLogin(WritingIllustrationsActivity.this);
                        }
                    }
                });
                return;
            }
            // The callback reports state 3 with one toast, and state 5 with a different toast plus
            // opening VipCenterActivity at index 1. Other states do nothing here, and only
            // onSuccess continues to submitWriting.
            Utils.writeRequestHelp(this, 1, new IntStateCallback() {
                @Override
                public void onStateChanged(int state) {
                    if (state == 3) {
                        ToastUtils.show(WritingIllustrationsActivity.this, R.string.today_trial_procedure);
                    } else if (state == 5) {
                        ToastUtils.show(WritingIllustrationsActivity.this, R.string.trial_procedure);
                        Intent intent = new Intent();
                        intent.setClass(WritingIllustrationsActivity.this, VipCenterActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    }
                }

                @Override
                public void onSuccess(int num) {
                    submitWriting();
                }
            });
        }

    }

}
