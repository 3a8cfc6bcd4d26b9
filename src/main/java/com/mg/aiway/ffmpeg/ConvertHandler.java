/*
 * A Handler on the main looper that, on any message, starts the converter's stored command
 * asynchronously. It passes itself to a ConvertCallback, which reads its callback and input path
 * when the run ends.
 */
package com.mg.aiway.ffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.mg.aiway.api.callback.ResultCallback;

class ConvertHandler extends Handler {
    final Mp3Converter converter;
    final ResultCallback callback;
    final String inputPath;

    ConvertHandler(Mp3Converter converter, Looper mainLooper, ResultCallback callback, String inputPath) {
        super(mainLooper);
        this.converter = converter;
        this.callback = callback;
        this.inputPath = inputPath;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        converter.executeCommand(new ConvertCallback(this), converter.command);
    }
}
