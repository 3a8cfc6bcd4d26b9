/*
 * Turns an FFmpeg return code into a ResultCallback outcome for the conversion tracked by its
 * ConvertHandler. Code 0 reports success with the handler's input path; any other code reports
 * failure with a fixed message.
 */
package com.mg.aiway.ffmpeg;

import com.arthenica.mobileffmpeg.util.ExecuteCallback;

class ConvertCallback implements ExecuteCallback {
    final ConvertHandler handler;

    ConvertCallback(ConvertHandler convertHandler) {
        this.handler = convertHandler;
    }

    @Override
    public void apply(int returnCode, String output) {
        if (returnCode == MediaUtils.SUCCESS_CODE) {
            handler.callback.onSuccess(handler.inputPath);
        } else {
            handler.callback.onFailed("导出MP4文件失败");
        }
    }
}
