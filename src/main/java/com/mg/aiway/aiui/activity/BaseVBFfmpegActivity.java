/*
 * Ties the loading dialog's cancel to the running FFmpeg task: when the user cancels the dialog,
 * the task held in ffmpegTask is asked to stop.
 */
package com.mg.aiway.aiui.activity;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.callback.HandlerDelegate;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.ffmpeg.FfmpegTask;
import com.mg.aiway.ui.dialog.LoadingHelper;
import logging.core.util.Logger;

public abstract class BaseVBFfmpegActivity<VB extends ViewBinding>  extends BaseVBActivity<VB> implements ToastHelper, HandlerDelegate, KeyboardHelper, LoadingHelper.LoadingListener {
    protected FfmpegTask ffmpegTask;


    @Override
    public void onCancel() {
        // Runs the parent hook first; it does nothing now, so subclasses overriding it still go
        // through this cancel path.
        super.onCancel();
        Logger.log("onBackClick");
        //退出ffmpeg
        if (ffmpegTask != null) {
            try {
                // Any failure from cancelling is logged and swallowed, so cancelling the dialog
                // never crashes the screen.
                ffmpegTask.cancelExecution();

            } catch (Exception e) {
                Logger.log(String.valueOf(e));
            }
        }
    }

}
