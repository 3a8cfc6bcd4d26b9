package com.mg.aiway.ffmpeg;

import com.arthenica.mobileffmpeg.oO0.Oo0u30078;

class ConvertCallback implements Oo0u30078 {
    final ConvertHandler handler;

    ConvertCallback(ConvertHandler convertHandler) {
        this.handler = convertHandler;
    }

    /**
     * Only returnCode SUCCESS_CODE (0) counts as success; output is ignored and the callback
     * receives the input path.
     */
    @Override
    public void Oo0(int returnCode, String output) {
        if (returnCode == MediaUtils.SUCCESS_CODE) {
            handler.callback.onSuccess(handler.inputPath);
        } else {
            handler.callback.onFailed("导出MP4文件失败");
        }
    }
}
