/*
 * Base for FFmpeg jobs. Subclasses fill in command and the paths and call setupFfmpeg.
 * executeCommand then runs the command on the AsyncTask thread pool and reports the result through
 * an ExecuteCallback.
 */
package com.mg.aiway.ffmpeg;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.FFmpegExecution;
import com.arthenica.mobileffmpeg.util.AsyncExecuteTask;
import com.arthenica.mobileffmpeg.util.ExecuteCallback;

/**
 * 任务基类
 */
public class FfmpegTask {
    public static final boolean LOG_ENABLED = true;
    protected String command = "";
    protected FFmpegExecution session = null;
    protected boolean running = false;
    protected MediaUtils.ProcessCallback listener;

    protected String inputPath;
    protected String outputPath;
    protected String[] inputPaths;

    public void setupFfmpeg() {
        Config.enableRedirection();
    }

    public void cancelExecution() {
        // Cancels through the library's static entry point rather than a per-task session, so it
        // stops whatever FFmpeg execution is currently running.
        FFmpeg.cancel();
    }

    public void executeCommand(ExecuteCallback callback, String command) {
        AsyncExecuteTask executeTask = new AsyncExecuteTask(command, callback);
        executeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
