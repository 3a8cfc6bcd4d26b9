package com.mg.aiway.ffmpeg;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Oo;
import com.arthenica.mobileffmpeg.oO0.Oo0;
import com.arthenica.mobileffmpeg.oO0.Oo0u30078;
import com.arthenica.mobileffmpeg.u3007u3007ooO80_2;

/**
 * 任务基类
 */
public class FfmpegTask {
    public static final boolean LOG_ENABLED = true;
    /**
     * Subclasses set the full command line in their constructor before executeCommand runs.
     */
    protected String command = "";
    protected u3007u3007ooO80_2 session = null;
    protected boolean running = false;
    protected MediaUtils.ProcessCallback listener;

    protected String inputPath;
    protected String outputPath;
    protected String[] inputPaths;

    public void setupFfmpeg() {
        Config.O0Oo0();
    }

    public void cancelExecution() {
        Oo.Oo0();
    }

    /**
     * Runs on THREAD_POOL_EXECUTOR, so several conversions can run in parallel; call from the main
     * thread, as ConvertHandler does.
     */
    public void executeCommand(Oo0u30078 callback, String command) {
        Oo0 executeTask = new Oo0(command, callback);
        executeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
