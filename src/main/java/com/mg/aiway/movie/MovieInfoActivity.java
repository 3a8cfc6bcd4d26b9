/*
 * Shows a list of text segments decoded from a JSON string extra, with a running character total.
 * Tapping a segment opens an edit screen, and the edited text is written back into the same item
 * when that screen returns a result. Save and download both require login, then VIP, and download
 * also requires storage permission first. Save joins the segments into one string and inserts it
 * into the history table. Download writes the same joined text to a .txt file on a background
 * executor, then posts back to the UI to show the saved path.
 */
package com.mg.aiway.movie;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityMovieInfoBinding;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.network.bean.MovieContentBean;
import com.mg.aiway.adapter.MovieInfoAdapter;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SDCardHelper;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

public class MovieInfoActivity extends BaseVBAILoadActivity<ActivityMovieInfoBinding> {

    /**
     * Filled from the "key_index" string extra; shown as the title and appended to the download
     * file name.
     */
    String keyIndex;
    /**
     * Parsed segments, also handed to the adapter; the word count, save and download paths all
     * iterate this list.
     */
    List<MovieContentBean> contents;
    MovieInfoAdapter adapter;
    /**
     * Stored with each history record; defaults to 1 when "key_type" is absent, and the search
     * screen sends 1 for articles and 2 for movies.
     */
    private int type = 1;
    /**
     * Request code for the edit screen, matched again in onActivityResult.
     */
    public static final int REQUEST_EDIT = 1000;

    /**
     * Sums String.length() of every segment, so it counts characters rather than words, e.g.
     * segments "abc" and "de" give 5; rerun after loading and after each edit.
     */
    private void updateWordCount() {
        int count = 0;
        for (MovieContentBean content : contents) {
            count += content.getContent().length();
        }
        getBinding().sizeTv.setText("当前字数:" + count);
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.container);
        setTitleText("详情");
        String key = getIntent().getStringExtra("key");
        keyIndex = getIntent().getStringExtra("key_index");
        type = getIntent().getIntExtra("key_type", 1);
        // Malformed JSON makes jsonToList throw; treating that as null lets the check below close
        // the screen.
        try {
            contents = GsonUtils.jsonToList(key, MovieContentBean.class);
        } catch (RuntimeException e) {
            contents = null;
        }
        getBinding().titleTv.setText(keyIndex);
        // Returning here happens before the adapter is created, so adapter stays null;
        // onActivityResult guards against that.
        if (contents == null || contents.isEmpty()) {
            Logger.log("mList is null");
            finish();
            return;
        }
        adapter = new MovieInfoAdapter();
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // The segment text and its adapter position are sent to the edit screen; the
                // position comes back in the result to pick which item to update.
                MovieContentBean item = adapter.getItem(position);
                Intent intent = new Intent(MovieInfoActivity.this, MovieEditActivity.class);
                intent.putExtra("key", item.getContent());
                intent.putExtra("key_index", position);
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });
        adapter.setNewInstance(contents);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        updateWordCount();
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().downTv.setOnClickListener(this::onViewClicked);
        getBinding().saveTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Dispatches the back, save and download buttons by view id; save and download check login
     * before VIP, and download checks storage permission before both.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.save_tv) {
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            if (!VipManager.getInstance().isVip()) {
                showToast("请先开通会员!");
                Utils.goVipCenter(this,0);
                return;
            }
            // Each segment is followed by a newline, including the last, e.g. "a" and "b" become
            // "a\nb\n".
            StringBuffer buffer = new StringBuffer();
            for (MovieContentBean content : contents) {
                buffer.append(content.getContent() + "\n");
            }
            HistoryRecords records = new HistoryRecords();
            records.record = buffer.toString();
            records.type = type;
            // The record keeps both the joined plain text and the JSON of the whole segment list.
            records.json = GsonUtils.beanToJson(contents);
            AppDatabase.getHistoryDao().insert(records);
            showToast("保存成功!");
        } else if (id == R.id.down_tv) {
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于保存下载稿件!");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, tips, permissions);
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            if (!VipManager.getInstance().isVip()) {
                showToast("请先开通会员!");
                Utils.goVipCenter(this,0);
                return;
            }
            showLoading("下载中...");
            // Building the text and writing the file run on the executor; post hands control back
            // so the loading dialog is dismissed and the tip shown on the UI side.
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StringBuffer buffer = new StringBuffer();
                    for (MovieContentBean content : contents) {
                        buffer.append(content.getContent() + "\n");
                    }
                    // Current time in milliseconds plus keyIndex in the name gives repeated
                    // downloads of the same title distinct files.
                    String path = CommonConfig.getWorksPath() + System.currentTimeMillis() + keyIndex + ".txt";
                    FileUtil.saveFile(path, buffer.toString(), false);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // The external storage root is stripped so the tip shows the path
                            // relative to it.
                            Utils.showTip(MovieInfoActivity.this, "成功下载，保存路径："
                                            + path.replace(SDCardHelper.getExternalStorageDirectory(), ""),
                                    "取消", "知道了", null);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is applied; a missing "key_index" falls back to
        // position 0.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("key");
            int keyIndex = data.getIntExtra("key_index", 0);
            if (adapter != null) {
                MovieContentBean movieContentBean = adapter.getItem(keyIndex);
                movieContentBean.setContent(content);
                // Marks the item as edited, redraws just that row, then recomputes the total.
                movieContentBean.setEdit(true);
                adapter.notifyItemChanged(keyIndex);
                updateWordCount();
            }
        }
    }
}
