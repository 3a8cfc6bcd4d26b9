/*
 * Base activity that hosts a GSY video player in a view-bound screen and keeps the player, the
 * screen orientation and the activity lifecycle in step. A subclass supplies the player, the
 * option builder, whether rotation is allowed and a hook for fullscreen clicks. It then calls
 * initVideoPlayer, which creates the OrientationUtils and builds the player with this activity as
 * its callback. When the player reports onPrepared, rotation is enabled and isVideoInitialized is
 * set; onConfigurationChanged and onDestroy act on the player only after that. The isPaused flag,
 * kept by onPause and onResume, stops configuration changes from reaching a paused player.
 */
package com.mg.aiway.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.request.RequestOptions;
import com.mg.aiway.callback.ToastHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

public abstract class GSYBaseVBActivityDetail<T extends GSYBaseVideoPlayer,VB extends ViewBinding> extends
        BaseVBFfmpegActivity<VB> implements VideoAllCallBack, ToastHelper {
    //是否暂停
    protected boolean isPaused = false;
    //播放器初始化
    protected boolean isVideoInitialized = false;
    /**
     * Null until initOrientationUtils runs. Most users check it for null, but startFullscreen and
     * onPrepared need it to exist.
     */
    protected OrientationUtils orientationUtils;
    /**
     * Created on the first call to getCacheConfig and reused after that.
     */
    protected RequestOptions cacheConfig;


    /**
     * onPause calls getCurrentPlayer on the result directly, so it must be non-null by the time
     * the activity pauses.
     */
    public abstract T getVideoPlayer();

    /**
     * Read only in onPrepared, where it is combined with isLockLand to turn rotation on or off.
     */
    public abstract boolean isRotateEnabled();

    /**
     * The returned builder gets this activity as its VideoAllCallBack and is then built into
     * getVideoPlayer().
     */
    public abstract GSYVideoOptionBuilder getVideoBuilder();
    /**
     * Called from the fullscreen button's click handler, right after startFullscreen has run.
     */
    public abstract void onFullscreenClicked();
    /**
     * 进入全屏
     */
    public void startFullscreen(){
        // resolveByClick runs only when getIsLand() returns something other than 1, so the
        // orientation is switched before the player enters window fullscreen. orientationUtils
        // must already exist here.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        // The action bar and status bar flags come from the overridable isShowActionBar and
        // isShowStatusBar, both true by default.
        getVideoPlayer().startWindowFullscreen(this, this.isShowActionBar(), this.isShowStatusBar());
    }
    protected void resumeVideo() {
        // Posting to the main looper lets this be called from any thread. The current player is
        // looked up when the runnable runs, not when it is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Orientation is restored before the fullscreen check, so it is reset whether or not the
        // player consumes the back press.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        //返回已被播放器处理时不关闭页面
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // Reached only when the player did not handle the back press, so the activity closes
        // normally.
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化后恢复播放器对应的显示状态
        if (isVideoInitialized && !isPaused) {
            // Skipped before onPrepared and while paused, so a rotation in those states is not
            // forwarded to the player.
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar()
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if onPrepared has run. releaseListener and releaseAllVideos
        // below run in every case.
        if (isVideoInitialized) {
            if (getVideoPlayer() != null && getVideoPlayer().getCurrentPlayer() != null) {
                getVideoPlayer().getCurrentPlayer().release();
            }
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback without looking at isVideoInitialized, so it also runs before the player
        // has been prepared.
        getVideoPlayer().getCurrentPlayer().onVideoPause();

        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        // Stays true until onResume, so onConfigurationChanged ignores changes that arrive while
        // the activity is paused.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    protected void pauseVideo() {
        // Uses the same main-looper posting as resumeVideo, but pauses instead of resuming.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    /**
     * glide 加载
     */
    @NonNull
    public RequestOptions getCacheConfig() {
        // frame takes microseconds, so 1000 * 1000L = 1,000,000 picks the frame one second into
        // the video. centerCrop scales that frame to fill its target.
        if (cacheConfig == null) {
            cacheConfig = new RequestOptions()
                    .frame(1000 * 1000L)
                    .centerCrop();
        }
        return cacheConfig;
    }

    public void initVideoPlayer() {
        // OrientationUtils must exist before the callback is attached, because onPrepared fails
        // fast when orientationUtils is null.
        initOrientationUtils();
        GSYVideoOptionBuilder gsyVideoOption = getVideoBuilder();
        // Registering this activity here is what routes onPrepared and onQuitFullscreen back to
        // it.
        gsyVideoOption.setVideoAllCallBack(this)
                        .build(getVideoPlayer());
    }
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen restores orientation the same way the back button does.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }
    /**
     * 返回当前屏幕是否锁定
     */
    public boolean isLockLand() {
        // Defaults to false, so unless a subclass overrides this, rotation after onPrepared
        // depends only on isRotateEnabled.
        return false;
    }
    public void initOrientationUtils() {
        // getOrientationOption returns null by default. Rotation is switched off here and is
        // switched on again only in onPrepared.
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        // 是否旋转
        orientationUtils.setEnable(false);
        // 全屏按键
        if (getVideoPlayer().getFullscreenButton() != null) {
            // No listener is set when the player has no fullscreen button.
            getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullscreen();
                    onFullscreenClicked();
                }
            });
        }
    }

    /**
     * 开启自动旋转
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        // Throws NullPointerException when initOrientationUtils has not run before preparation
        // finishes.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        orientationUtils.setEnable(isRotateEnabled() && !isLockLand());
        // Set only here, so every isVideoInitialized check waits for the first onPrepared
        // callback.
        isVideoInitialized = true;
    }


    /**
     * This callback and the ones after it do nothing here; a subclass overrides the ones it needs.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * 全屏切换时传入的标题栏参数
     */
    public boolean isShowActionBar() {
        // Defaults to true. It is also passed to the player in startFullscreen and
        // onConfigurationChanged.
        return true;
    }

    /**
     * 全屏切换时传入的状态栏参数
     */
    public boolean isShowStatusBar() {
        return true;
    }

    /**
     * 全屏的方向配置
     */
    public OrientationOption getOrientationOption() {
        // Null by default, and handed as is to OrientationUtils.
        return null;
    }
}
