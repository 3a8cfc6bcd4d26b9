/*
 * Removes watermarks from short-video links. Storage permission, login, the daily limit and VIP
 * status or remaining uses are checked before the link goes to LinkApi for parsing. A successful
 * parse bumps the daily "RemoveWatermark" counter, which MainActivity resets each new day. The
 * returned video URL is downloaded to the temp folder and saved to the media store. Once the
 * loading indicator is shown, every exit path dismisses it.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.LinkApi;
import com.mg.aiway.binding.ActivityRemoveWatermarkBinding2;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.network.bean.VideoParseInfo;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.DownloadUtil;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import logging.core.util.Logger;

public class RemoveWatermarkActivity extends BaseVBActivity<ActivityRemoveWatermarkBinding2> {
    private static final String TAG = "RemoveWatermarkActivity";
    String markFileName;
    private int removeCount = 0;
    private TextView urlView;

    /**
     * An empty URL stops with a toast. Without MANAGE_EXTERNAL_STORAGE the user is sent to the
     * permission screen with the rationale text instead of parsing.
     */
    private void onPlayClick(View view) {
        if(StringUtil.isEmpty(urlView.getText().toString())){
            toast("请先设置视频地址");
            return;
        }
        if(!PermissionUtils.checkPermission(this,android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)){
            ArrayList<String> permissionMemo_arrayList = new ArrayList<>();
            permissionMemo_arrayList.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permission_arrayList = new ArrayList<>();
            permission_arrayList.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            com.mg.aiway.utils.Utils.goPermission(this,permissionMemo_arrayList, permission_arrayList);
            return;
        }

        parseAndRemoveWatermark();
    }

    /**
     * Tapping the URL view replaces its text with the clipboard contents.
     */
    private void onPasteClick(View view) {
        urlView.setText(ClipboardHelper.getInstance().paste());
    }

    private void loadRemoveCount() {
        // Reads the daily counter that the success path below increments.
        removeCount = (int) SPUtils.get("RemoveWatermark", 0);
    }
    private void onBackClick(View view) {
        onBackPressed();
    }
    @Override
    protected void initView() {
        TextView titleView = findViewById(R.id.m_title_tv);
        titleView.setText("去水印");
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        findViewById(R.id.m_back_iv).setOnClickListener(view -> onBackClick(view));
        urlView = findViewById(R.id.tv_copy_url);
        findViewById(R.id.play_layout).setOnClickListener(view -> onPlayClick(view));

        urlView.setOnClickListener(view ->onPasteClick(view));
        loadRemoveCount();
    }

    /**
     * Login and the daily limit are checked before the loading indicator appears, so those early
     * returns need no dismiss.
     */
    public void parseAndRemoveWatermark() {
         if(!UserManager.getInstance().isLogin()) {
             Utils.goLogin(this);
             return;
         }
         if(Utils.limitToRemoveWatermark(this)) return;

        showLoading("解析中...");
        // An empty field or the placeholder prompt text falls back to the clipboard, and parsing
        // stops only if that is empty too.
        if(TextUtils.isEmpty(urlView.getText().toString())||"粘贴复制短视频链接".equals(urlView.getText().toString())) {
            urlView.setText(ClipboardHelper.getInstance().paste());
            if(TextUtils.isEmpty(urlView.getText())){
                dismissLoading();
                Toast.makeText(this, "请先设置视频地址", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Non-VIP users proceed only while ConsumeManager reports a count above zero; otherwise
        // they are sent to the VIP center and nothing is parsed.
        if (!VipManager.getInstance().isVip() && ConsumeManager.getInstance().getCount() <= 0) {
            dismissLoading();
            toast("请开通会员");
            Intent intent = new Intent(this, VipCenterActivity.class);
            startActivity(intent);
        }else {
            LinkApi linkApi = new LinkApi(this);
            linkApi.parse(urlView.getText().toString(), new ResultCallback() {
                @Override
                public void onFailed(String err) {
                    dismissLoading();
                    Logger.log("解析失败:"+err);
                    toast("解析失败:暂不支持此平台");
                }

                @Override
                public void onSuccess(String body) {
                    if (TextUtils.isEmpty(body)) {
                        dismissLoading();
                        toast("去水印失败");
                    } else {
                        // The counter goes up as soon as a non-empty body arrives, before JSON
                        // parsing or download, so a later failure still counts toward the day's
                        // total.
                        int nus = (int) SPUtils.get("RemoveWatermark", 0);
                        SPUtils.put("RemoveWatermark", nus + 1);

                        try {
                            VideoParseInfo info = GsonUtils.jsonToBean(body, VideoParseInfo.class);
                            // The name is built from epoch seconds: e.g. currentTimeMillis 5000123
                            // gives "mark_5000.mp4". Two successes within the same second produce
                            // the same name.
                            markFileName ="mark_"+ System.currentTimeMillis()/1000;
                            String fileName = markFileName+ ".mp4";
                            // A missing data object or an empty URL in the parsed response ends
                            // with a failure toast instead of a download.
                            if (info != null && info.getData() != null && !TextUtils.isEmpty(info.getData().getUrl())) {
                                DownloadUtil.get().download(new URL(info.getData().getUrl()), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloading(int progress) {
                                    }

                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        // Success is handled on the UI thread before the dialog is
                                        // dismissed and the file is saved.
                                        runOnUiThread(() -> {
                                            saveDownloadedVideo(file, fileName);
                                        });
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        dismissLoading();
                                        toast("下载失败");
                                        Logger.error( e.getMessage());
                                    }
                                    // Rebuilds the path from the temp folder and file name instead
                                    // of using the file argument, then hands it to FileUtil for
                                    // the media store.
                                    private void saveDownloadedVideo(File file, String fileName) {
                                        dismissLoading();
                                        Logger.log("path: " + CommonConfig.getTmpPath() + fileName);
                                        FileUtil.saveVideoToMediaStore(new File(CommonConfig.getTmpPath() + fileName), RemoveWatermarkActivity.this);
                                    }

                                });
                            } else {
                                dismissLoading();
                                toast("去水印失败");
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing the body or building the URL ends
                            // here with the failure toast.
                            dismissLoading();
                            toast("去水印失败");
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

}
