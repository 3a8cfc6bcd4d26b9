/*
 * Wraps one shared MediaPlayer in static methods, so the app plays a single audio source at a
 * time. load creates the player once or resets it, then prepares the path asynchronously; playback
 * begins only when the caller's prepared listener starts it. The paused flag is set only by pause
 * and cleared only by resume, and release drops the player so isIdle turns true.
 */
package com.mg.aiway.config;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.Log;

public class AudioPlayer {


    static String currentPath;
    private static MediaPlayer player;
    private static boolean paused;

    public static void seekAndPlay(int currentPosition) {
        if (player != null) {
            player.seekTo(currentPosition);
            player.start();
        }
    }

    /**
     * Reads the duration in milliseconds from file metadata, not from the player. A null or empty
     * path, an unreadable file or missing duration metadata all yield 0, since parseLong of a null
     * string throws and is caught.
     */
    public static Long getDurationOf(String path) {
        long duration = 0;
        if (path != null && !path.isEmpty()) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(path);
                duration = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception ignored) {
            } finally {
                try {
                    retr.release();
                } catch (Exception ignored) {
                }
            }
        }
        return duration;
    }

    public static boolean isIdle() {
        return player == null;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static void play() {
        player.start();
    }

    public static int getCurrentDuration() {
        // Uses the path stored by the last load, so it reads the file even before preparation
        // completes.
        return getDurationOf(currentPath).intValue();
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static int getPosition() {
        if (player == null)
            return 0;
        else
            return player.getCurrentPosition();
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void resumeFrom(int position) {
        // A position of 0 or less plays from wherever the player currently is.
        if (position > 0)
            player.seekTo(position);
        player.start();
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void load(String audioPath, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        currentPath = audioPath;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting on error returns the player to idle so the next load can set a new
                    // data source.
                    player.reset();
                    return false;
                }
            });
        } else {
            player.reset();
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setDataSource(audioPath);
            player.prepareAsync();
            player.setVolume(1.0f, 1.0f);
        } catch (Exception e) {
            Log.e("AudioPlayer", "Unable to load audio: " + audioPath, e);
            // A path that cannot be set up is reported as finished, so a caller waiting for
            // completion is not left waiting.
            if (completionListener != null) {
                completionListener.onCompletion(player);
            }
        }
    }
}
