/*
 * Shows an AI-drawn image with its prompt text and lets the user save it to the gallery. The image
 * address arrives in the TITLE extra and the prompt in TEXT. The save button downloads that
 * address into the temp folder, copies the file into the gallery by a path chosen by Android
 * version, and then deletes the temp file. Without the storage permission no download is
 * attempted, and the permission flow starts instead.
 */
package com.mg.aiway.aiui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.binding.AiDrawResultBinding;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.DownloadUtil;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.image.ImageLoader;
import logging.core.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class AIDrawResultActivity extends BaseVBActivity<AiDrawResultBinding> {


    @Override
    protected void initView() {
        Utils.setStatusBar(this, getBinding().titleBar.containerLayout);
        getBinding().titleBar.titleTv.setText("绘画结果");
        String title = getIntent().getStringExtra("TITLE");
        String text = getIntent().getStringExtra("TEXT");
        getBinding().callWord.setText(text);
        // The TITLE extra serves as the image URL both here and for the download.
        ImageLoader.with(this).newRequest().load(title).into(getBinding().image);
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClicked);
        findViewById(R.id.submit_gv).setOnClickListener(v -> {
            downloadImage(title, v);
        });
    }

    private void downloadImage(String title, View v) {
        // Returns right after starting the permission request, so the user has to tap save again
        // once it is granted.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list2 = new ArrayList<>();
            list2.add("存储权限用于保存无水印图片到本地sd卡");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, list2, permissions);
            return;
        }
        showToast("下载中");
        try {
            // A millisecond prefix keeps file names distinct across saves, e.g.
            // 1700000000000play.png.
            String fileName = System.currentTimeMillis() + "play.png";
            DownloadUtil.get().download(new URL(title), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Above API 29 the decoded bitmap goes through FileUtil.saveImageToGallery2;
                    // on API 29 and below the file is inserted through MediaStore, and a scanner
                    // broadcast announces its path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        //高于10.0的
                        FileUtil.saveImageToGallery2(AIDrawResultActivity.this, BitmapFactory.decodeFile(file.getPath()));
                    } else {
                        //10.0及以下的
                        try {
                            MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(),
                                    file.getAbsolutePath(),
                                    "png", null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        //保存图片后发送广播通知更新数据库
                        BaseApplication.getInstance().
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + file.getAbsolutePath())));
                    }
                    // Runs after either branch and removes the temp download by the same folder
                    // and name it was written to.
                    FileUtil.delFile(CommonConfig.getTmpPath() + fileName);
                    showToast("文件已添加到相册！");
                }

                @Override
                public void onDownloading(int progress) {
                    Logger.debug("progress = " + progress);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    showToastRes(R.string.download_failed);
                }
            });
        } catch (MalformedURLException e) {
            // A malformed address only prints the stack trace, and no download starts.
            e.printStackTrace();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }
}
