/*
 * Lets the user pick one local video, preview it in a GSY player scaled to fit its box, and drag a
 * rectangle on cutView over the subtitles. The rectangle is converted to video pixels and sent,
 * with the chosen route and the uploaded file's URL, to the server. When started with a URL it
 * instead plays that URL and offers an export that downloads it to the media store for VIP users.
 * Control runs initView → selectVideo or a delayed startPlay → onPickerResult → startPlay →
 * onCutClick → submitRemoveSubtitles → showResultDialog → onResultDialogOk. media,
 * videoWidth/videoHeight, loadingDialog and routeAdapter are the state these steps share.
 */
package com.mg.aiway.aiui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.mg.aiway.R;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.binding.VideoRemoveSubtitlesSelectBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.network.bean.BaseNetBean;
import com.mg.aiway.network.bean.RouteStatusesBean;
import com.mg.aiway.network.bean.WorkVideoRemoveSubtitlesBean;
import com.mg.aiway.adapter.RouteStatusAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.upload.SmallAppOssUploader;
import com.mg.aiway.upload.UploadListener;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.DownloadUtil;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import logging.core.util.Logger;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The two type arguments tie the base detail activity to SampleCoverVideo and this screen's
 * binding; getVideoPlayer and getVideoBuilder hand it the player and its options.
 */
public class VideoRemoveSubtitlesSelectActivity extends GSYBaseVBActivityDetail<SampleCoverVideo, VideoRemoveSubtitlesSelectBinding> {

    /**
     * Registered in initView, which AndroidX requires before the activity reaches STARTED; every
     * later launch in selectVideo reuses it.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Created once in initView and reused as the thumbnail on every getVideoBuilder call; Glide
     * reloads it from media.path each time.
     */
    private ImageView coverImage;
    /**
     * Null until the picker returns a video or initView wraps the URL; onCutClick refuses to
     * submit while it is null, and onPickerResult finishes the screen on an empty pick only when
     * it is still null.
     */
    private Media media;
    /**
     * Read from the "key" extra; a non-empty value switches the screen to export mode and is the
     * download source in onDownloadClick.
     */
    private String videoUrl;

    SampleCoverVideo videoPlayer;

    /**
     * Filled by the posted runnable in adjustVideoSize and zero before that; onCutClick scales the
     * rectangle from view units back into these pixel sizes.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Captured from the player's first laid-out size and then kept, because after the first resize
     * the player is smaller; without the cache a second video would be fitted into the shrunk box.
     */
    private int maxPlayerWidth;
    private int maxPlayerHeight;
    /**
     * Created lazily and shared by the download and the upload; only the run that creates it sets
     * the opening "0%" message, while later runs rely on the progress callbacks for text.
     */
    LoadingDialog loadingDialog;

    /**
     * Stays null until the route request succeeds; onCutClick's callback checks it and its
     * selected item before submitting.
     */
    RouteStatusAdapter routeAdapter;

    /**
     * The URL travels as "key" and the title as "key2"; initView reads both back, and a non-empty
     * URL selects export mode.
     */
    public static void start(Context context, final String url, String title) {
        Intent i = new Intent(context, VideoRemoveSubtitlesSelectActivity.class);
        i.putExtra("key", url);
        i.putExtra("key2", title);
        context.startActivity(i);
    }

    /**
     * Must run after initView assigns videoPlayer, since most listeners are attached to it.
     */
    private void setupListeners() {
        // 裁剪
        getBinding().cutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.cut_view) {
                    // Stops scrolling parents from taking the drag while the finger is on cutView,
                    // so moving the rectangle is not stolen; the lock is lifted on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to cutView's own touch handling.
                return false;
            }
        });

        // 播放进度显示
        videoPlayer.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            // The bar and time text update only while playing, so a paused or seeking
            // position is not overwritten.
            if (videoPlayer.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
                // The player reports progress as a number that is truncated to an int for the seek
                // bar.
                getBinding().progressSb.setProgress((int) progress);
                getBinding().currentText.setText(videoPlayer.getCurrentTimeTextView().getText());
            }
        });

        // 手动进度控制
        getBinding().progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forwarding all three callbacks lets the player seek exactly as if the drag came
                // from its own progress bar.
                videoPlayer.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStopTrackingTouch(seekBar);
            }
        });

        // 播放状态
        videoPlayer.setGSYStateUiListener((state) -> {
            // The state callback can arrive after the screen is closing, so the binding is checked
            // first; playIv is selected for every state except 2.
            if (!isFinishing() && getBinding() != null) {
                getBinding().playIv.setSelected(state != 2);
            }
        });

        // switchText picks a video, videoText submits the rectangle, playIv toggles playback and
        // exportText downloads.
        getBinding().switchText.setOnClickListener(v -> onSelectClick(v));
        getBinding().videoText.setOnClickListener(v -> onCutClick(v));
        getBinding().playIv.setOnClickListener(v -> onPlayClick(v));
        getBinding().exportText.setOnClickListener(v -> onDownloadClick(v));
    }

    /**
     * The dimensions arrive through a callback, and the layout change is posted to cutView's queue
     * so it runs on the UI thread after the views have a measured size.
     */
    private void adjustVideoSize() {
        if (isActivityDestroyed()) {
            return;
        }

        Utils.getVideoWidthHeight(media.path, new ToggleListener() {
            @Override
            public void onIndicesChanged(int[] ints) {
                if (isActivityDestroyed()) {
                    return;
                }

                getBinding().cutView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isFinishing() || getBinding() == null || isActivityDestroyed()) {
                                return;
                            }
                            // Any failure in this block, such as a missing entry in ints or a
                            // layout-params cast, is caught and only printed, leaving the old
                            // sizes in place.
                            videoWidth = ints[0];
                            videoHeight = ints[1];

                            Logger.d("mVideoWidth = " + videoWidth);
                            Logger.d("mVideoHeight = " + videoHeight);

                            if (maxPlayerWidth == 0 || maxPlayerHeight == 0) {
                                maxPlayerWidth = videoPlayer.getWidth();
                                maxPlayerHeight = videoPlayer.getHeight();
                            }
                            // The smaller ratio keeps the whole frame visible: a 1000x600 box and
                            // a 1920x1080 video give min(0.5208, 0.5556) = 0.5208, so the player
                            // becomes 1000x562.
                            double scale = Math.min((double) maxPlayerWidth / videoWidth, (double) maxPlayerHeight / videoHeight);

                            int width = (int) (videoWidth * scale);
                            int height = (int) (videoHeight * scale);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            videoPlayer.setLayoutParams(layoutParams);

                            // cutView gets the same size as the player so that its rectangle
                            // coordinates cover exactly the displayed frame, which onCutClick's
                            // scaling assumes.
                            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                            layoutParams2.width = width;
                            layoutParams2.height = height;
                            getBinding().cutView.setLayoutParams(layoutParams2);
                            getBinding().cutView.postRelayout();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Without storage permission it sends the user to the permission flow and returns, so the
     * picker opens only on a later tap.
     */
    private void selectVideo() {
        boolean b = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!b) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("存储权限用于选择视频素材");
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, arrayList, arrayList2);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 1920);
        intent.putExtra("max_height", 1920);
        // The picker caps file size with the same remote value that submitRemoveSubtitles checks
        // again before uploading.
        intent.putExtra("max_select_size", RemoteConfig.getInstance().getExtractCopyFileSize());
        pickerLauncher.launch(intent);
    }

    private void onResultDialogOk(String errorMessages, BottomDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        startActivity(new Intent(this, WorkListActivity.class));
        // After a successful submit (no message) the work list opens and this screen closes with
        // the entry page; after a notice such as the wait notice this screen stays.
        if (StringUtil.isEmpty(errorMessages)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 媒体选择器返回
     */
    private void onPickerResult(ActivityResult result) {
        // Only this result code is handled; any other code, such as backing out of the picker,
        // leaves the screen as it was.
        if (result.getResultCode() == 19901026) {
            ArrayList<Media> selectMediaData = result.getData().getParcelableArrayListExtra("select_result");
            if (selectMediaData != null) {
                if (!selectMediaData.isEmpty()) {
                    // The old playback is released before media is swapped so that startPlay
                    // builds the player for the new path.
                    videoPlayer.release();
                    media = selectMediaData.get(0);
                    startPlay();
                } else {
                    // An empty pick with no earlier video closes the screen, since there is
                    // nothing to edit; with an earlier video that video stays.
                    if (media == null) {
                        finish();
                    }
                }
            }
        }
    }

    private void onPlayClick(View v) {
        videoPlayer.togglePlay();
    }

    /**
     * VIP is checked before permission, so a non-VIP user is sent to the membership page and never
     * asked for storage access.
     */
    private void onDownloadClick(View v) {
        if (!VipManager.getInstance().isVip()) {
            toast("请开通会员");
            Utils.goVipCenter(this, 0);
            return;
        }

        boolean b = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (!b) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("存储权限用于选择视频素材");
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, arrayList, arrayList2);
            return;
        }

        videoPlayer.release();
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.showMessage("下载中:0%");
            }

            // The millisecond timestamp name keeps successive exports from overwriting each other
            // in the temp directory.
            String fileName = System.currentTimeMillis() + ".mp4";
            DownloadUtil.get().download(new URL(videoUrl), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The download reports on its own thread, so the save and the dialog update
                    // are moved to the UI thread.
                    runOnUiThread(() -> {
                        saveFile(file, fileName);
                    });
                }

                @Override
                public void onDownloading(final int progress) {

                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            if (!isFinishing() && loadingDialog != null) {
                                loadingDialog.showMessage("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception exception) {
                    dismissLoading();
                    toast("下载失败");
                    Logger.e(exception.getMessage());
                }

                private void saveFile(File file, String filename) {
                    // The file is located by the temp directory plus the same name passed to
                    // download, copied into the media store, and the dialog is then hidden.
                    FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + filename), VideoRemoveSubtitlesSelectActivity.this);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * The cut array is read as left, top, right, bottom in cutView units: with a rectangle width
     * of 500, a 1000-pixel-wide video, left 100 and right 300, x = 1000 × 100 / 500 = 200 and
     * width = 1000 × 200 / 500 = 400.
     */
    private void onCutClick(View view) {
        // 裁剪
        if (media == null) {
            toast("请选择视频");
            return;
        }

        Logger.d(Thread.currentThread().getName());

        float[] arr = getBinding().cutView.getCutArr();
        Logger.d("cutArr:: " + GsonUtils.beanToJson(arr));
        Logger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());

        float x = videoWidth * (arr[0] / getBinding().cutView.getRectWidth());
        float y = videoHeight * (arr[1] / getBinding().cutView.getRectHeight());
        float width = videoWidth * ((arr[2] - arr[0]) / getBinding().cutView.getRectWidth());
        float height = videoHeight * ((arr[3] - arr[1]) / getBinding().cutView.getRectHeight());

        Logger.d("cutArr:: width = " + width + ";height = " + height);
        Logger.d("cutArr:: mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
        Logger.d("cutArr:: x = " + x + ";y = " + y);

        // Submission continues only from the onReset callback of Utils.userTools, and there it
        // also needs a loaded adapter with a selected route.
        Utils.userTools(this, new ToggleListener() {
            @Override
            public void onReset() {
                if (routeAdapter == null || routeAdapter.getSelectedItem() == null) {
                    toast("线路异常");
                    return;
                }
                // The four floats are fixed here, before the callback runs, so later changes to
                // the rectangle do not affect this submission.
                submitRemoveSubtitles(media.path, width, height, x, y);
            }
        });
    }

    /**
     * An empty result keeps dialog_ok's own text; a non-empty one replaces content_tv. The dialog
     * can't be cancelled, so only its OK button, through onResultDialogOk, closes it.
     */
    private void showResultDialog(String result) {
        dismissLoading();
        BottomDialog.BottomDialogBuilder builder = new BottomDialog.BottomDialogBuilder(this);
        builder.setContentView(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClick(R.id.ok_tv, (dialog, view) -> {
                    onResultDialogOk(result, dialog, view);
                });

        if (StringUtil.isNotEmpty(result)) {
            TextView contentTv = (TextView) builder.findViewById(R.id.content_tv);
            contentTv.setText(result);
        }

        builder.show();
    }

    /**
     * Runs three checks before any network call: file size against the remote cap, duration
     * against a tier chosen by resolution, and, through a server query, the state of the latest
     * task. Only then does it upload and submit.
     */
    public void submitRemoveSubtitles(String file, float width, float height, float x, float y) {
        Logger.d(Thread.currentThread().getName());

        long fileSize = FileUtil.getFileSize(this, file);
        long maxDurTime = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long dur = 0;
        try {
            Long[] removeSubtitlesTime = RemoteConfig.getInstance().getRemoveSubtitlesTime();
            retriever.setDataSource(file);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 视频时长（毫秒）
            // Integer division drops the remainder: 95,400 ms becomes 95 s.
            dur = Long.parseLong(duration) / 1000;

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); // 视频宽度
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION); // 视频旋转角度

            if (widthStr != null && heightStr != null) {
                int frameWidth = Integer.parseInt(widthStr);
                int frameHeight = Integer.parseInt(heightStr);
                // If the duration was read but the tier was not set, maxDurTime stays 0 and any
                // video of one second or more is rejected as too long. If the duration itself
                // failed, dur stays 0 and the duration check passes.
                int rotate = Integer.parseInt(rotation);

                int standardHeight = 720;
                // At 90 or 270 degrees the stored frame is shown sideways, so frameHeight is the
                // displayed width. Both branches compare the shorter side against 720 and pick
                // tier 0 or tier 1 of the remote limits. The remote array therefore needs at least
                // two entries. A missing rotation value makes parseInt throw, and the catch leaves
                // maxDurTime at 0.
                if (rotate == 90 || rotate == 270) {
                    if (Math.min(frameWidth, frameHeight) <= standardHeight) {
                        Logger.d("The video is 720p");
                        maxDurTime = removeSubtitlesTime[0];
                    } else {
                        Logger.d("The video resolution is neither 720p");
                        maxDurTime = removeSubtitlesTime[1];
                    }
                } else {
                    if (Math.min(frameWidth, frameHeight) <= standardHeight) {
                        Logger.d("The video is 720p");
                        maxDurTime = removeSubtitlesTime[0];
                    } else {
                        Logger.d("The video resolution is neither 720p");
                        maxDurTime = removeSubtitlesTime[1];
                    }
                }
            } else {
                Logger.e("Failed to retrieve video dimensions");
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        } finally {
            try {
                // Release runs in finally so the retriever is freed on every path; a failure while
                // releasing is rethrown unchecked.
                retriever.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Size is checked before duration, so an oversized long video only shows the size message.
        if (fileSize > RemoteConfig.getInstance().getExtractCopyFileSize()) {
            toast("视频文件过大，请重新选择");
            return;
        } else if (dur > maxDurTime) {
            Logger.d("dur = " + dur + ";maxDurTime = " + maxDurTime);
            toast("视频时长过长，请重新选择");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(VideoRemoveSubtitlesSelectActivity.this);
            loadingDialog.showMessage("上传中:0%");
        }

        // Asks the server for a single entry and inspects only the first item that comes back.
        HashMap<String, Object> data = new HashMap<>();
        data.put("page", 1);
        data.put("pageSize", "1");

        ApiClient.request(VideoRemoveSubtitlesSelectActivity.this, "1066", GsonUtils.beanToJson(data), 0, new ResultCallback() {

            @Override
            public void onSuccess(String json) {
                BaseNetBean<List<WorkVideoRemoveSubtitlesBean>> bean = GsonUtils.buildGson().fromJson(json,
                        new TypeToken<BaseNetBean<List<WorkVideoRemoveSubtitlesBean>>>() {
                        }.getType());

                // A first item reporting isNotGenerating() ends the flow with the wait notice;
                // null data or an empty list goes on to upload.
                if (bean.getData() != null && !bean.getData().isEmpty() && bean.getData().get(0).isNotGenerating()) {
                    showResultDialog("请等待上次任务完成");
                    dismissLoading();
                    return;
                }

                Logger.d(Thread.currentThread().getName());

                // 创建一个UUID对象
                UUID uuid = UUID.randomUUID();

                SmallAppOssUploader.getInstance().uploadFile(file, "remove_subtitle", uuid.toString(), "mp4", null, new UploadListener() {

                    @Override
                    public void onProgress(float percent) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing() && loadingDialog != null) {
                                    // percent is a fraction: 0.374 shows as "上传中:37%".
                                    loadingDialog.showMessage("上传中:" + (int) (percent * 100) + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadFinish(boolean r, String path, String url) {
                        // If the screen is closing or has no dialog, the uploaded file is not
                        // submitted.
                        if (isFinishing() || loadingDialog == null) {
                            dismissLoading();
                            return;
                        }

                        if (r) {
                            Logger.d(Thread.currentThread().getName());

                            HashMap<String, Object> data = new HashMap<>();

                            // The rectangle is sent in video pixels as computed in onCutClick,
                            // with the height under the key "high".
                            HashMap<String, Object> subtitlesParam = new HashMap<>();
                            subtitlesParam.put("high", height);
                            subtitlesParam.put("width", width);
                            subtitlesParam.put("xAxis", x);
                            subtitlesParam.put("yAxis", y);

                            data.put("subtitlesParam", subtitlesParam);
                            data.put("videoUrl", url);
                            // Safe to dereference only because onReset checked the adapter and its
                            // selected item before this pipeline started.
                            data.put("route", routeAdapter.getSelectedItem().getRoute());

                            if (!isFinishing() && loadingDialog != null) {
                                loadingDialog.showMessage("请稍后");
                            }
                            ApiClient.requestForResult(VideoRemoveSubtitlesSelectActivity.this, "1062", data, new ResultCallback() {
                                @Override
                                public void onSuccess(String json) {
                                    // A null message makes onResultDialogOk open the work list and
                                    // finish this screen.
                                    Utils.toolUsedSuccessfully();
                                    showResultDialog(null);
                                }

                                @Override
                                public void onFailed(String message) {
                                    dismissLoading();
                                    toast(message);
                                }

                                @Override
                                public void onMessage(String code, String message) {
                                    dismissLoading();
                                    toast(message);
                                }

                                @Override
                                public void onResults(String json, List<String> messages) {
                                    dismissLoading();
                                    toast("内容存在敏感");
                                }
                            });
                        } else {
                            toast("上传失败，请重试");
                            dismissLoading();
                        }
                    }
                });
            }

            // A failure of the task query only hides the dialog, with no message to the user.
            @Override
            public void onFailed(String message) {
                dismissLoading();
            }
        });
    }

    /**
     * The base dialog is hidden first, then this screen's own one, which is skipped once the
     * activity is finishing.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();

        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.hideLoading();
        }
    }

    private void onSelectClick(View v) {
        selectVideo();
    }

    /**
     * The adapter is built only from a complete response; any missing level leaves routeAdapter
     * null, and onCutClick then refuses to submit.
     */
    private void loadRouteStatuses() {
        ApiClient.request(this, "1081", GsonUtils.beanToJson(new HashMap<>()), 0, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                if (isActivityDestroyed()) {
                    return;
                }

                BaseNetBean<RouteStatusesBean> bean = GsonUtils.buildGson().fromJson(json,
                        new TypeToken<BaseNetBean<RouteStatusesBean>>() {
                        }.getType());

                if (bean == null || bean.getData() == null || bean.getData().getRouteStatuses() == null) {
                    return;
                }

                routeAdapter = new RouteStatusAdapter();
                routeAdapter.setNewInstance(bean.getData().getRouteStatuses());
                // A tap selects any row, including a busy one.
                routeAdapter.setOnItemClickListener((adapter, view, position) -> routeAdapter.setSelectedPosition(position));
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(VideoRemoveSubtitlesSelectActivity.this));
                getBinding().recyclerView.setAdapter(routeAdapter);

                // Preselects the first route that isn't busy; if every route is busy, no position
                // is set here.
                for (int i = 0; i < routeAdapter.getItemCount(); i++) {
                    if (!routeAdapter.getItem(i).isBusy()) {
                        routeAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Fixes the activity's mode from the extras: with a URL it plays that URL for export,
        // otherwise it opens the picker and loads the routes.
        applyImmersionBarSimple(getBinding().includeTitle.container);
        videoUrl = getIntent().getStringExtra("key");
        String title = getIntent().getStringExtra("key2");

        if (StringUtil.isEmpty(title)) {
            setTitleText("视频去字幕");
        } else {
            setTitleText(title);
        }

        videoPlayer = getBinding().videoPlayer;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onPickerResult);

        setupListeners();

        if (StringUtil.isNotEmpty(videoUrl)) {
            // Export mode hides the rectangle, editing controls and route list, and shows only the
            // export button.
            getBinding().cutView.setVisibility(View.INVISIBLE);
            getBinding().layoutBottomLl.setVisibility(View.GONE);
            getBinding().lineText.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().exportText.setVisibility(View.VISIBLE);

            getBinding().tipText.setVisibility(View.GONE);

            // Wrapping the URL in a Media lets adjustVideoSize and getVideoBuilder read media.path
            // the same way for a remote video as for a picked file.
            media = new Media(videoUrl);
            // Playback starts 600 ms later and is skipped if the activity has been destroyed by
            // then.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    startPlay();
                }
            }, 600);
        } else {
            selectVideo();
            loadRouteStatuses();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared GSY playback along with the activity; onResume does not restart it.
        GSYVideoManager.onPause();
    }

    public void onAudioStart() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this player and then every video held by the shared GSY manager.
        videoPlayer.release();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean isRotateEnabled() {
        // Returning false keeps the base activity from rotating the screen with the player.
        return false;
    }

    @Override
    public GSYVideoOptionBuilder getVideoBuilder() {
        // Reads media, so it must only run after media is set; startPlay is the only caller here,
        // and it runs only once media is assigned.
        String proxyUrl = media.path;
        Logger.d("proxyUrl = " + proxyUrl);
        Glide.with(this).load(media.path)
                .placeholder(android.R.color.darker_gray)
                .into(coverImage);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(media.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1);
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * adjustVideoSize only schedules the resize, so playback can start before the player takes its
     * fitted size.
     */
    public void startPlay() {
        adjustVideoSize();
        initVideoPlayer();
        videoPlayer.startPlayLogic();
    }

    @Override
    public SampleCoverVideo getVideoPlayer() {
        return videoPlayer;
    }
}
