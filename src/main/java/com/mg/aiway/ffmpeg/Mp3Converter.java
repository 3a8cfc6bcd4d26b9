/*
 * Builds an FFmpeg command that turns the input into 16 kHz stereo MP3 at quality level 4 and
 * overwrites the output. It then posts a message to a main-looper ConvertHandler, which launches
 * the command.
 */
package com.mg.aiway.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.mg.aiway.api.callback.ResultCallback;

public class Mp3Converter extends FfmpegTask {
    public Mp3Converter(String input, String output, ResultCallback callback) {
        // Both paths are wrapped in double quotes so that paths containing spaces stay single
        // arguments.
        command = " -i \"" + input + "\" -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y \"" + output + "\"";
        setupFfmpeg();
        Handler handler = new ConvertHandler(this, Looper.getMainLooper(), callback, input);
        handler.sendEmptyMessage(0);
    }
}
