/*
 * Lets the user pick a .txt, .doc or .docx file from external storage. initView starts a
 * background thread that recursively scans storage into pendingFiles, then sends message 1000. The
 * main-thread handler moves those files into allFiles and applies the keyword filter. Typing
 * re-filters into filteredFiles, and the adapter's selectedPosition indexes whichever list is
 * shown. The Next button posts the chosen file as a SessionState on the RxBus "refresh" tag and
 * closes the screen. onDestroy sets scanCancelled, which stops the scan and makes the handler
 * ignore its result.
 */
package com.mg.aiway.aiui.extract;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.TxtWordActivityBinding;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.ui.dialog.ConfirmDialog;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextWordActivity extends BaseVBActivity<TxtWordActivityBinding> {

    /**
     * Every scanned file; shown as-is when the keyword is empty.
     */
    private List<Mp3Info> allFiles = new ArrayList<>();
    /**
     * Rebuilt by filterFiles on each keyword change; selection indexes into it while a keyword is
     * set.
     */
    private List<Mp3Info> filteredFiles = new ArrayList<>();

    /**
     * Filled only by the scan thread, and read on the main thread only after message 1000 signals
     * the scan is done.
     */
    private List<Mp3Info> pendingFiles = new ArrayList<>();

    /**
     * Volatile because onDestroy writes it on the main thread while the scan thread polls it.
     */
    private volatile boolean scanCancelled;

    WordFileAdapter adapter;
    LoadingDialog progressDialog;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1000:
                    // The scan thread sends 1000 even after cancellation, so this check keeps a
                    // destroyed screen's dialog and adapter untouched.
                    if (scanCancelled) {
                        break;
                    }
                    progressDialog.hideLoading();
                    allFiles.addAll(pendingFiles);
                    filterFiles();

                    break;
            }
            return false;
        }
    });

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the keyword as a case-sensitive substring match, e.g. "note" matches "notes.txt" but
     * not "Note.txt". The adapter is then pointed at allFiles or filteredFiles accordingly.
     */
    private void filterFiles() {
        filteredFiles.clear();
        // 列表内容改变后，原选中位置失效
        adapter.selectedPosition = -1;

        String keyword = getBinding().mInputEt.getText().toString();
        if (StringUtil.isEmpty(keyword)) {
            adapter.setItems(allFiles);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allFiles.size(); i++) {
                if (allFiles.get(i).getFileName().contains(keyword)) {
                    filteredFiles.add(allFiles.get(i));
                }
            }
            adapter.setItems(filteredFiles);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Walks directories depth-first. An exception, including a directory whose listing fails, ends
     * only the loop of the directory being read; the parent call continues with its next entry.
     */
    private void scanFiles(File directory) {
        File[] files = directory.listFiles();
        try {
            for (File file : files) {
                if (scanCancelled) {
                    return;
                }
                if (!file.isDirectory()) {
                    // Extension test is case-sensitive, so names like "A.TXT" are skipped.
                    if (file.getName().endsWith(".txt") || file.getName().endsWith(".doc") ||
                            file.getName().endsWith(".docx")) {

                        long length = file.length();

                        // Empty files are left out of the list.
                        if (length != 0) {
                            String fileSize;
                            // Sizes are truncated to whole units: 1024 gives "1024B", 1536 gives
                            // "1KB", and 3500000 gives "3MB".
                            if (length <= 1024) {
                                fileSize = length + "B";
                            } else if (length > 1024 && length <= 1024 * 1024) {
                                fileSize = length / 1024 + "KB";
                            } else {
                                fileSize = length / (1024 * 1024) + "MB";
                            }


                            Mp3Info info = new Mp3Info();
                            info.setFileName(file.getName());
                            info.setUrl(file.getAbsolutePath());
                            info.setFileSize(fileSize);

                            pendingFiles.add(info);
                        }

                    }

                } else if (file.isDirectory()) {
                    scanFiles(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("导入文本");
        // The dialog is created once and cannot be dismissed by touching outside, so it stays
        // until the scan finishes.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, "扫描中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Scans from the root of external storage on this thread, keeping the main thread
                // free during a long walk.
                scanFiles(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
                handler.sendEmptyMessage(1000);
            }
        }).start();

        // The adapter is created after the thread starts. This still works because message 1000
        // runs on the main thread only after initView returns, so filterFiles finds the adapter
        // set.
        adapter = new WordFileAdapter(this);
        getBinding().mTxtLv.setAdapter(adapter);

        getBinding().mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterFiles();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().mNextTv.setOnClickListener(this::onViewClicked);

        getBinding().mTxtLv.setOnItemClickListener((parent, view, position, id) -> {
            onItemSelected(parent, view, position, id);
        });
    }

    @Override
    protected void onDestroy() {
        // Flag is set before teardown so the scan loop stops at its next file.
        scanCancelled = true;
        super.onDestroy();
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_next_tv) {
            // -1 means nothing is selected, including after any re-filter reset the selection.
            if (adapter.selectedPosition == -1) {
                final ConfirmDialog dialog = new ConfirmDialog(TextWordActivity.this);
                dialog.setTitleText("出错了");
                dialog.setMessage("请先选择音频，然后才可以进入下一步！");
                dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                Mp3Info mp3Info;
                // Picks the same list that filterFiles gave the adapter, so selectedPosition
                // indexes the row the user tapped.
                if (StringUtil.isEmpty(getBinding().mInputEt.getText().toString()))
                    mp3Info = allFiles.get(adapter.selectedPosition);
                else
                    mp3Info = filteredFiles.get(adapter.selectedPosition);

                SessionState sessionState = new SessionState("update_audio");
                sessionState.setMp3Info(mp3Info);
                sessionState.setPageTag("txt");
                // Posts the pick as an "update_audio" state tagged "txt" for RxBus subscribers of
                // "refresh".
                RxBus.get().post("refresh", sessionState);

                finish();
            }
        }
    }
}
