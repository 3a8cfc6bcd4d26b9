/*
 * Base activity that ties a GSY video player to screen rotation and to the activity lifecycle. A
 * subclass supplies the player and its option builder and calls initVideoPlayer. That method
 * creates OrientationUtils with rotation off, then builds the player with this activity as the
 * callback. onPrepared must come after that step: it turns rotation on when allowed and sets
 * isVideoPrepared. That flag and isPaused, kept by onPause and onResume, decide whether
 * configuration changes reach the player and whether onDestroy releases it.
 */
package com.mg.aiway.aiui.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Objects;

/**
 * 视频Activity基类
 */
public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements VideoAllCallBack {

    /**
     * Created in initOrientationUtils and null until then. The lifecycle methods check it for
     * null, and onPrepared rejects the null case with a message.
     */
    protected OrientationUtils orientationUtils;

    /**
     * Set only by the onPrepared callback. It gates configuration forwarding and player release.
     */
    protected boolean isVideoPrepared;
    protected RequestOptions videoOption;
    /**
     * True between onPause and onResume. While it is set, configuration changes are not forwarded
     * to the player.
     */
    protected boolean isPaused;

    /**
     * 获取播放器
     */
    public abstract T getVideoPlayer();

    /**
     * 获取设置控制器
     */
    public abstract GSYVideoOptionBuilder getVideoBuilder();

    /**
     * 是否有旋转屏幕功能
     */
    public abstract boolean isAutoRotateEnabled();

    /**
     * 点击全屏回调方法
     */
    public abstract void onFullscreenClick();


    /**
     * 自定义横竖屏方向
     */

    public OrientationOption getOrientationOption() {
        return null;
    }


    /**
     * 是否锁定全屏下的横屏，即进入全屏后的横竖屏切换功能
     */

    public boolean isLockLand() {
        return false;
    }


    /**
     * 是否显示全屏状态栏，默认显示
     */

    public boolean isShowStatusBar() {
        return true;
    }


    /**
     * 是否显示全屏ActionBar，默认显示
     */

    public boolean isShowActionBar() {
        return true;
    }

    /**
     * Rotation starts disabled and is enabled only in onPrepared. If the player has a fullscreen
     * button, a click enters fullscreen first and then calls the subclass hook.
     */
    public void initOrientationUtils() {
        //设置旋转
        orientationUtils = new OrientationUtils(this, getVideoPlayer(), getOrientationOption());
        orientationUtils.setEnable(false);
        //设置全屏按键功能
        if (getVideoPlayer().getFullscreenButton() != null) {
            getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFullscreen();
                    onFullscreenClick();
                }
            });
        }

    }

    /**
     * 用户可重写
     */

    @NonNull
    public RequestOptions getVideoOption() {
        // Built lazily and cached. Glide takes the video frame at 1000*1000 microseconds, one
        // second in, and center-crops it.
        if (videoOption == null) {
            videoOption = new RequestOptions().frame(1000 * 1000).centerCrop();
        }
        return videoOption;
    }


    /**
     * Orientation setup must come first, because the builder's callbacks, onPrepared among them,
     * use orientationUtils.
     */
    public void initVideoPlayer() {
        initOrientationUtils();
        getVideoBuilder().setVideoAllCallBack(this).build(getVideoPlayer());
    }


    /**
     * Calls resolveByClick unless getIsLand() already returns 1, then opens the player in window
     * fullscreen with the subclass's action bar and status bar choices.
     */
    public void enterFullscreen() {
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getVideoPlayer().startWindowFullscreen(this, isShowActionBar(), isShowStatusBar());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before preparation, or while paused, only the activity itself handles the change.
        if (isVideoPrepared && !isPaused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, isShowActionBar(), isShowStatusBar());
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Orientation is restored first. If GSYVideoManager.backFromWindowFull(this) returns true, the
            // back press ends there.
            orientationUtils.backToProtVideo();
        }
        //退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player and marks OrientationUtils as paused, then sets isPaused so
        // later configuration changes are held back.
        getVideoPlayer().getCurrentPlayer().onVideoPause();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(true);
        }
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVideoPlayer().getCurrentPlayer().onVideoResume();
        if (orientationUtils != null) {
            orientationUtils.setIsPause(false);
        }
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current player is released only if preparation was reached. GSYVideoManager.releaseAllVideos()
        // runs in every case.
        if (isVideoPrepared) {
            if (getVideoPlayer() != null && getVideoPlayer().getCurrentPlayer() != null) {
                getVideoPlayer().getCurrentPlayer().release();
            }
        }
        // releaseListener runs whenever orientationUtils exists, whether or not the video was
        // prepared.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();

    }


    /** 切到主线程暂停播放 */

    protected void pauseVideo() {
        // Posts to the main looper, so it can be called from any thread. The pause happens later,
        // not before this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    /** 切到主线程恢复播放 */

    protected void resumeVideo() {
        // Uses the same main-thread posting as pauseVideo, here to resume playback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }


    // -----------------------------------
    // ----- 以下为回调列表 -----
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Leaving fullscreen from the player hands orientation back through backToProtVideo, the
        // same call onBackPressed makes.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * This and the other empty callbacks do nothing here; a subclass overrides only the ones it
     * needs.
     */
    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Fails with a message if the player prepares before initOrientationUtils has run.
        // Rotation is enabled only when isAutoRotateEnabled returns true and isLockLand returns
        // false.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        orientationUtils.setEnable(isAutoRotateEnabled() && !isLockLand());
        isVideoPrepared = true;
    }

    /**
     * An error before preparation leaves isVideoPrepared false and rotation disabled, so onDestroy
     * skips releasing the current player.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }


}
