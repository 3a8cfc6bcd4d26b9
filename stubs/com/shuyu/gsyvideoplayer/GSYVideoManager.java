/** Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which the registry does not serve: the manager that knows the player in use (listener) and, while that one is a full-screen copy, the player it was copied from (lastListener). */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    /** Ids of the full-screen and small-window copies in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    /** Leaves full screen if the activity shows a full-screen player; returns whether it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        GSYBaseVideoPlayer from = instance().lastListener();
        if (activity != null && activity.findViewById(FULLSCREEN_ID) != null && from != null) {
            from.onBackFullscreen();
            return true;
        }
        return false;
    }

    /** Pauses the player in use. */
    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    /** Stops the player in use and forgets it. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = instance().listener();
        instance().setListener(null);
        if (player != null) {
            player.onCompletion();
        }
    }
}
