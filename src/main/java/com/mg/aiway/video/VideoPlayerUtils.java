package com.mg.aiway.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The managers of MultiSampleVideo players, one per player key, so several players can play on
 * one screen. Screens pause them all when they leave the foreground and clear them all when
 * they close.
 */
public class VideoPlayerUtils {
    public static final String TAG = "MultiSampleVideo";
    /** Id of a MultiSampleVideo's full-screen copy in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final Map<String, GSYVideoManager> managers = new LinkedHashMap<>();

    public static synchronized GSYVideoManager getManager(String key) {
        GSYVideoManager manager = managers.get(key);
        if (manager == null) {
            manager = new GSYVideoManager();
            managers.put(key, manager);
        }
        return manager;
    }

    /** Leaves full screen if the player with this key shows it; returns whether it did. */
    public static synchronized boolean exitFullscreen(Context context, String key) {
        GSYVideoManager manager = managers.get(key);
        Activity activity = CommonUtil.scanForActivity(context);
        if (manager == null || activity == null || activity.findViewById(FULLSCREEN_ID) == null
                || manager.lastListener() == null) {
            return false;
        }
        manager.lastListener().onBackFullscreen();
        return true;
    }

    public static synchronized void pauseAll() {
        for (GSYVideoManager manager : managers.values()) {
            if (manager.listener() != null) {
                manager.listener().onVideoPause();
            }
        }
    }

    /** Stops every player and forgets all managers. */
    public static synchronized void clearAll() {
        for (GSYVideoManager manager : managers.values()) {
            GSYBaseVideoPlayer player = manager.listener();
            manager.setListener(null);
            if (player != null) {
                player.onCompletion();
            }
        }
        managers.clear();
    }
}
