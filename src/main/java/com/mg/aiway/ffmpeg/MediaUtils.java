/*
 * Static media helpers for starting an MP3 conversion, cancelling FFmpeg work and reading a media
 * file's length through MediaPlayer.
 */
package com.mg.aiway.ffmpeg;

import android.media.MediaPlayer;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.mg.aiway.api.callback.ResultCallback;

import java.io.IOException;

public class MediaUtils {
    public interface ProcessCallback {
        void onProgress(int progress);

        void onResult(int success, String message);
    }

    public enum EditType {
        CHANGESPEED, JOINTVIDEO
    }

    public static void processEdit(EditType type, String[] datas, ProcessCallback listener) {
    }

    public static final int SUCCESS_CODE = 0;
    public static final int REQUEST_CODE = 188;

    public static void convertToMp3(String input, String output, ResultCallback callback) {
        // The converter starts itself in its constructor, so the instance does not need to be
        // kept.
        new Mp3Converter(input, output, callback);
    }

    public static void cancelAll() {
        FFmpeg.cancel();
    }

    public static int getDuration(String path) {
        if (path == null || "".equals(path)) return 0;
        // The millisecond duration is narrowed to int; null, empty or unreadable paths give 0.
        long l = getDurationMillis(path);
        return (int) l;
    }

    private static long getDurationMillis(String path) {
        if (path == null || path.isEmpty()) return 0;
        long duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            // MediaPlayer reports milliseconds, e.g. 3500 for a 3.5-second clip.
            duration = player.getDuration();
        } catch (IOException e) {
            // 读取失败时时长为0
        }
        // Cleanup follows both the success path and a caught IOException.
        player.stop();
        player.reset();
        player.release();
        return duration;
    }
}
