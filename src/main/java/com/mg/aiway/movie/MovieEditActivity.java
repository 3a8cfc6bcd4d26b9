/*
 * Rewrite screen for one piece of text received under "key". The user builds a list of candidate
 * rewrites, either typed by hand in a reusable bottom dialog or returned by ResultShowActivity.
 * Picking one returns its text, along with the original "key_index" value, to the caller.
 * contentList is the adapter's backing list, so every add goes to that list first and is then
 * announced with a notify call. Smart rewrite requires login and goes through an activity-result
 * launcher registered in initView.
 */
package com.mg.aiway.movie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.ResultShowActivity;
import com.mg.aiway.binding.ActivityMovieEditBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.ChatInfo;
import com.mg.aiway.network.bean.IllegalBean;
import com.mg.aiway.network.bean.MovieContentBean;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.adapter.MovieEditAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

public class MovieEditActivity extends BaseVBAILoadActivity<ActivityMovieEditBinding> {
    public static final String TAG = "MovieEditActivity";
    MovieEditAdapter adapter;
    /**
     * Built lazily on first use and reused for every later edit.
     */
    BottomDialog.BottomDialogBuilder<BottomDialog.BottomDialogBuilder<?>> editDialog;

    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Set from the "key" extra in initView. Manual rewrites are compared against it, and it is the
     * text sent for smart rewrite.
     */
    private String originalText = "";
    /**
     * Echoed back unchanged as "key_index" in the result so the caller knows which entry was
     * rewritten.
     */
    private int originalPosition = 0;

    /**
     * Handed to the adapter via setNewInstance, so adding to this list changes the adapter's data
     * directly.
     */
    List<MovieContentBean> contentList = new ArrayList<>();

    /**
     * A position of -1 means a new candidate. For a new candidate, text identical to the original
     * is rejected with a toast and the dialog stays open. Any other position edits that adapter
     * item in place.
     */
    private void saveContent(EditText contentEt, int position, BottomDialog dialog, View v) {
        String content = contentEt.getText().toString();
        if (position == -1) {//添加
            if (originalText.equals(content)) {
                showToast("请改动后再保存！");
                return;
            }
            MovieContentBean contentBean = new MovieContentBean();
            contentBean.setContent(content);
            contentList.add(contentBean);
            adapter.notifyItemInserted(contentList.size() - 1);
            // Scrolls to the newly appended last row.
            scrollToPosition(adapter.getItemCount() - 1);
        } else {//修改
            MovieContentBean contentBean = adapter.getItem(position);
            contentBean.setContent(content);
            adapter.notifyItemChanged(position);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Confirm returns the chosen text and the original position with RESULT_OK and closes the
     * screen. Edit reopens the dialog for that row. Delete removes the row through the adapter.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.confirmed_use_tv) {
            Intent intent = new Intent();
            intent.putExtra("key", this.adapter.getItem(position).getContent());
            intent.putExtra("key_index", originalPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.edit_tv) {
            MovieContentBean contentBean = this.adapter.getItem(position);
            showEditDialog(contentBean.getContent(), position);
        } else if (id == R.id.del_tv) {
            this.adapter.removeAt(position);
        }
    }

    /**
     * Click listeners are rebound on every call, so the position and EditText captured by the OK
     * handler always belong to the latest request, even though the dialog is reused.
     */
    private void showEditDialog(String content, int position) {
        if (editDialog == null) {
            (editDialog = new BottomDialog.BottomDialogBuilder<>(this))
                    .setContentView(R.layout.dialog_manual_rewrite)//设置contentView
                    .setGravity(Gravity.CENTER)
                    .setAnimStyle(R.style.IOSAnimStyle)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        EditText contentEt = (EditText) editDialog.findViewById(R.id.input_et);
        contentEt.setText(content);
        editDialog.setOnClick(R.id.cancel_tv, (dialog1, v) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }
        ).setOnClick(R.id.ok_tv, (dialog1, v) -> saveContent(contentEt, position, dialog1, v));
        editDialog.show();
    }

    /**
     * Acts only when the message mentions "illegalTexts". It parses the message as an IllegalBean
     * and colors the first occurrence of each listed phrase in the original text.
     */
    private void highlightIllegalTexts(ChatInfo chatInfo) {
        if (StringUtil.isEmpty(chatInfo.message))
            return;
        if (chatInfo.message.contains("illegalTexts")) {
            IllegalBean illegalBean = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
            List<String> illegalTexts = illegalBean.getIllegalTexts();
            if (illegalTexts == null || illegalTexts.isEmpty())
                return;
            SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            for (int i = 0, size = illegalTexts.size(); i < size; i++) {
                String text = illegalTexts.get(i);
                int indexOf = originalText.indexOf(text);
                builder.setSpan(colorSpan, indexOf, indexOf + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            getBinding().originalSentenceTv.setMovementMethod(LinkMovementMethod.getInstance());
            getBinding().originalSentenceTv.setText(builder);
        }
    }

    /**
     * Sends the original text in a ParamsInfos under request code "1020", and tags the request
     * with this screen's TAG. The loading shown by the caller is dismissed as soon as the launch
     * is issued.
     */
    private void launchIntelligentRewrite() {
        ParamsInfos params = new ParamsInfos();
        params.content = originalText;
        Intent intent = new Intent(MovieEditActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", params);
        intent.putExtra("key_type", TAG);
        activityResultLauncher.launch(intent);
        dismissLoading();
    }

    private void scrollToPosition(int position) {
        // The 100 ms delay lets the list lay out the new row before scrolling. The check below
        // skips the scroll if the screen has been destroyed in the meantime.
        getBinding().recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed())
                    return;
                getBinding().recyclerView.scrollToPosition(position);
            }
        }, 100);
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().include.getRoot());
        setTitleText("改写");
        originalText = getIntent().getStringExtra("key");
        originalPosition = getIntent().getIntExtra("key_index", 0);
        Logger.d("mOriginal = " + originalText + ";mOriginalPosition = " + originalPosition);
        getBinding().originalSentenceTv.setText(originalText);
        adapter = new MovieEditAdapter();
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        // Binding the list itself, not a copy, is what makes the direct contentList.add calls
        // elsewhere visible to the adapter.
        adapter.setNewInstance(contentList);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(MovieEditActivity.this, LinearLayoutManager.VERTICAL, false));
        // Registered during initView so it exists before any launch. A successful result with data
        // is appended as a new candidate and scrolled into view.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        String content = result.getData().getStringExtra("key");
                        MovieContentBean contentBean = new MovieContentBean();
                        contentBean.setContent(content);
                        contentList.add(contentBean);
                        adapter.notifyItemInserted(contentList.size() - 1);
                        scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        });
        getBinding().include.mBackIv.setOnClickListener(this::onViewClicked);
        getBinding().manualRewriteTv.setOnClickListener(this::onViewClicked);
        getBinding().intelligentRewriteTv.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.manual_rewrite_tv) {
            // A position of -1 opens the dialog pre-filled with the original text in add mode.
            showEditDialog(originalText, -1);
        } else if (id == R.id.intelligent_rewrite_tv) {
            // Smart rewrite is only offered to logged-in users; everyone else is sent to login and
            // nothing is launched.
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(MovieEditActivity.this);
                return;
            }
            showLoading("创作中...");
            launchIntelligentRewrite();
        }
    }
}
