/**
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.util.AsyncExecuteTask), which the registry does not serve and whose native FFmpeg library cannot run here: every command ends with a failing return code given to the ExecuteCallback.
 */
package com.arthenica.mobileffmpeg.util;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

public class AsyncExecuteTask extends AsyncTask<Void, Void, Integer> {

    private final String command;
    private final ExecuteCallback callback;
    private String output = "";

    public AsyncExecuteTask(String command, ExecuteCallback callback) {
        this.command = command;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        output = "FFmpeg is not available on this device; command not run: " + command;
        return Config.RETURN_CODE_FAILED;
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(returnCode, output);
        }
    }
}
