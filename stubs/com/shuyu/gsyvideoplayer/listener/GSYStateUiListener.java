/** Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which the registry does not serve: told of every change of the player's state (GSYBaseVideoPlayer.CURRENT_STATE_*). */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
