package com.mg.aiway.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mg.aiway.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player that can play beside others on one screen: each reports to its own manager in
 * VideoPlayerUtils, found by its key (play tag and play position), instead of the one shared
 * GSYVideoManager, so starting one does not stop the others.
 */
public class MultiSampleVideo extends StandardGSYVideoPlayer {

    private ImageView coverImage;

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSampleVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
    }

    public String getKey() {
        return VideoPlayerUtils.TAG + mPlayPosition + mPlayTag;
    }

    @Override
    protected GSYVideoManager getGSYVideoManager() {
        return VideoPlayerUtils.getManager(getKey());
    }

    @Override
    public int getFullId() {
        return VideoPlayerUtils.FULLSCREEN_ID;
    }

    /** Shows the frame at 1 s of the video as its cover; the resource stands in while loading or on failure. */
    public void loadCover(String url, int placeholderResId) {
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(1000000L)
                        .centerCrop()
                        .error(placeholderResId)
                        .placeholder(placeholderResId))
                .load(url)
                .into(coverImage);
    }
}
