/*
 * Shows two sample videos in inline players and links to the upload-selection screen, the work
 * list and a tutorial video dialog. The fullscreen callbacks share currentPlayKey with
 * onBackPressed. Entering fullscreen stores the player's key, and quitting resets it to "null". A
 * back press first asks VideoPlayerUtils to leave fullscreen for that key, and only closes the
 * screen when that call returns false. Lifecycle hooks pause every player on pause, and on destroy
 * they clear and release the players and dismiss the tutorial dialog.
 */
package com.mg.aiway.aiui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mg.aiway.R;
import com.mg.aiway.api.callback.DialogListener;
import com.mg.aiway.api.network.ApiConfig;
import com.mg.aiway.binding.ActivityVideoRemoveSubtitlesBinding;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.video.MultiSampleVideo;
import com.mg.aiway.video.VideoPlayerUtils;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoRemoveSubtitlesActivity extends BaseVBActivity<ActivityVideoRemoveSubtitlesBinding> {

    private Dialog tutorialDialog;

    MultiSampleVideo firstVideo, secondVideo;
    private static final String TAG = "VideoRemoveSubtitlesAct";

    private ImageView coverImage;
    private ActivityResultLauncher<Intent> resultLauncher;
    private String currentPlayKey = "null";

    /**
     * Callback for resultLauncher, so it runs when the select screen launched by
     * openSelectActivity returns.
     */
    private void handleResult(ActivityResult result) {
        // Only the select screen's RESULT_OK (a submit) closes the screen; any other code,
        // including a cancelled selection, leaves it open.
        if (result.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    private void openSelectActivity(View view) {
        final Intent intent = new Intent(this, VideoRemoveSubtitlesSelectActivity.class);
        resultLauncher.launch(intent);
    }

    /**
     * Shares one configuration between both inline players, tagged with TAG and told apart by
     * position (0 and 1).
     */
    private void setupVideoPlayer(MultiSampleVideo video, int position, String videoUrl) {
        video.setPlayTag(TAG);
        video.setPlayPosition(position);
        // Loads the URL only when the player is not already playing, so a repeat setup does not
        // restart a running video.
        if (!video.getCurrentPlayer().isInPlayingState()) {
            video.setUpLazy(videoUrl, false, null, null, null);
        }
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);

        // Routes the built-in fullscreen button through startFullscreen so it uses this activity's
        // window.
        video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreen(video);
            }
        });

        // 自动旋转
        video.setRotateViewAuto(true);
        video.setLockLand(true);
        video.setReleaseWhenLossAudio(false);
        video.setShowFullAnimation(false);
        video.setIsTouchWiget(true);
        video.setNeedLockFull(true);
        video.setNeedOrientationUtils(false);

        video.loadCover(videoUrl, R.mipmap.icon_defult_pic);
        video.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                video.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                currentPlayKey = video.getKey();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // "null" is the string value meaning no player is in fullscreen, which is also the
                // field's starting value.
                currentPlayKey = "null";
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
            }
        });
    }

    private void showTutorial() {
        // The tutorial video is bundled as an app asset, not fetched from ApiConfig.sampleUrl.
        String tutorialUrl = "file:///android_asset/RemoveWatermarkTutorial.mp4";
        tutorialDialog = DialogUtils.showPreviewVideoDialog(this, tutorialUrl, new DialogListener() {
            @Override
            public void onDialogShown(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void onTutorialClick(View view) {
        showTutorial();
    }

    private void openWorkList(View view) {
        Intent intent = new Intent(this, WorkListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.titleLayout);
        setTitleText("视频去字幕");
        firstVideo = getBinding().videoPlayer;
        secondVideo = getBinding().videoPlayer2;
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        firstVideo.getTitleTextView().setVisibility(View.GONE);
        firstVideo.getBackButton().setVisibility(View.GONE);
        // Registered here, before the upload button's listener is attached, so the launcher exists
        // by the time openSelectActivity can run.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleResult(result));
        // The first player shows sample2.mp4 and the second shows sample1.mp4, both under the same
        // base URL.
        setupVideoPlayer(firstVideo, 0, ApiConfig.sampleUrl + "sample2.mp4");
        setupVideoPlayer(secondVideo, 1, ApiConfig.sampleUrl + "sample1.mp4");
        getBinding().uploadVideoTv.setOnClickListener(view -> openSelectActivity(view));
        getBinding().myWorkTv.setOnClickListener(view -> openWorkList(view));
        getBinding().tutorialsTv.setOnClickListener(view -> onTutorialClick(view));
    }

    private void startFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(this, false, true);
    }

    @Override
    public void onBackPressed() {
        // exitFullscreen returns true when it handled the back press, and in that case the
        // activity stays open.
        if (VideoPlayerUtils.exitFullscreen(this, currentPlayKey)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerUtils.pauseAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Helper state is cleared first, then every GSY player is released, then any visible
        // tutorial dialog is dismissed and its reference dropped.
        VideoPlayerUtils.clearAll();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        if (tutorialDialog != null && tutorialDialog.isShowing()) {
            tutorialDialog.dismiss();
            tutorialDialog = null;
        }
    }
}
