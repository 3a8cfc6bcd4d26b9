/** Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which the registry does not serve: turns the activity between portrait and landscape for a full-screen player. No rotation sensor is read here, so the landscape state is the activity's requested orientation. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    /** Time the turn back to portrait is given before the player leaves full screen. */
    private static final int ROTATE_DELAY = 500;

    private final Activity activity;
    private boolean enable = true;
    private boolean pause;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer, OrientationOption orientationOption) {
        this.activity = activity;
    }

    /** Whether the screen would follow the sensor (there is none here). */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIsPause(boolean isPause) {
        pause = isPause;
    }

    /** 0 in portrait, 1 in landscape, 2 in reverse landscape. */
    public int getIsLand() {
        int orientation = activity.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return 1;
        }
        return orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ? 2 : 0;
    }

    /** Turns a portrait activity to landscape, and any other back to portrait. */
    public void resolveByClick() {
        activity.setRequestedOrientation(getIsLand() == 0
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Turns a landscape activity back to portrait; returns how long to wait for it, 0 if already portrait. */
    public int backToProtVideo() {
        if (getIsLand() > 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return ROTATE_DELAY;
        }
        return 0;
    }

    public void releaseListener() {
    }
}
