package com.mg.aiway.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mg.aiway.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the subtitle-removal screens and the preview dialog: the standard player
 * in the video_layout_cover layout, whose screens drive play/pause and the time text themselves.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /** Starts a stopped video, pauses a playing one and resumes a paused one, like the start button. */
    public void togglePlay() {
        clickStartIcon();
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }
}
