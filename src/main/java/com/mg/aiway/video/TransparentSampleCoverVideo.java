/*
 * Wraps the GSY standard player with a cover image and keeps its controls hidden during
 * preparation and playback until the user taps the view or starts dragging the seek bar, which
 * sets userInteracting; returning to the normal state clears that flag. The cover comes from
 * either a Glide-loaded URL or a drawable resource. Both are remembered so that
 * startWindowFullscreen can apply the same cover to the fullscreen copy. The thumbnail layout can
 * be shown through setViewShowState but not hidden there; the surface callbacks hide it by calling
 * setVisibility directly.
 */
package com.mg.aiway.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mg.aiway.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class TransparentSampleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Set by a tap on the view or by the start of a seek-bar drag. While it is true, the playing
     * states keep whatever controls the base class chose to show. Only changeUiToNormal resets it.
     */
    protected boolean userInteracting;

    ImageView coverImage;

    String coverUrl;

    /**
     * Zero means no resource cover. startWindowFullscreen checks coverUrl first, so a URL wins
     * when both have been set.
     */
    int coverResId = 0;

    /**
     * Shared by both cover setters, and passed on to the fullscreen copy together with the cover.
     */
    int placeholderResId;

    public TransparentSampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TransparentSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentSampleCoverVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.transparent_video_layout_cover;
    }

    /**
     * coverImage is looked up in init, so it must already be assigned. The ids are stored so that
     * a fullscreen copy can show the same cover.
     */
    public void setCoverResource(int id, int placeHolderResId) {
        this.coverResId = id;
        this.placeholderResId = placeHolderResId;
        coverImage.setImageResource(id);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        userInteracting = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Without a prior tap or drag, buffering hides the bottom bar and the start button; after
        // one, the base class's choice stands.
        if (!userInteracting) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userInteracting) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Unlike the playing states, preparing hides these controls even after user interaction.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        // The cover layout is forced visible only in state -1, normal or error, so re-running init
        // during playback leaves it alone.
        if (mThumbImageViewLayout != null && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    public void setCoverUrl(String url, int placeHolderResId) {
        this.coverUrl = url;
        this.placeholderResId = placeHolderResId;
        // Glide is bound to the application context, and for a video URL it grabs the frame at
        // 1,000,000 microseconds (one second) as the cover. The same resource serves as both
        // placeholder and error image.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000L)
                                .centerCrop()
                                .error(placeHolderResId)
                                .placeholder(placeHolderResId)
                ).load(url)
                .into(coverImage);
    }

    @Override
    protected void clearFullscreenLayout() {
        // Returns early until the fullscreen animation has finished, so an exit requested
        // mid-animation is ignored.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The orientation helper restores portrait and reports how long to wait before
            // restoring the layout. It is then released and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // Without the full animation the return is immediate, even if the orientation helper
        // reported a delay.
        if (!mShowFullAnimation) {
            delay = 0;
        }
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
        // The fullscreen copy sits in the activity's content view under getFullId. Its flag is
        // cleared at once, so it stops counting as fullscreen while backToNormal may still be
        // waiting out the delay.
        final TransparentSampleCoverVideo sampleCoverVideo = (TransparentSampleCoverVideo) vp.findViewById(getFullId());
        if (sampleCoverVideo != null) {
            sampleCoverVideo.mIfCurrentIsFullscreen = false;
        }
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        TransparentSampleCoverVideo sf = (TransparentSampleCoverVideo) from;
        TransparentSampleCoverVideo st = (TransparentSampleCoverVideo) to;
        // Copies mShowFullAnimation so that the copy's clearFullscreenLayout applies the same
        // delay rule.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        TransparentSampleCoverVideo sampleCoverVideo = (TransparentSampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // Reapplies the remembered cover to the new fullscreen player, preferring the URL; with
        // neither set, the copy keeps its layout default.
        if (coverUrl != null) {
            sampleCoverVideo.setCoverUrl(coverUrl, placeholderResId);
        } else if (coverResId != 0) {
            sampleCoverVideo.setCoverResource(coverResId, placeholderResId);
        }
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        TransparentSampleCoverVideo sampleCoverVideo = (TransparentSampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy has no start button: it is hidden and the reference is dropped.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // When fullscreen is locked, a tap only reveals the lock button, without toggling the
        // controls or marking user interaction.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userInteracting = true;
        super.onClickUiToggle(e);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Any non-visible state for the cover layout is refused. Base-class state changes can show
        // it but never hide it; only the surface callbacks below do that.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }


    /**
     * Public entry point to the protected clickStartIcon, letting outside code start or toggle
     * playback as a tap on the icon would.
     */
    public void clickStart() {
        clickStartIcon();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Once playback starts, only the thin bottom progress bar stays visible; the full controls
        // reappear on a tap.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracting = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For non-texture renderers the cover is hidden as soon as a surface exists. For texture
        // rendering it waits for onSurfaceUpdated, that is, for a drawn frame.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    public ProgressBar getBottomProgressBar() {
        return mBottomProgressBar;
    }

    /**
     * mProgressBar is the draggable SeekBar, distinct from the thin bottom ProgressBar returned
     * above.
     */
    public SeekBar getBottomSeekBar() {
        return mProgressBar;
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }
}
