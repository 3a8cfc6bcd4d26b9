/**
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), which the registry does not serve and whose native FFmpeg library cannot run here: nothing runs, so there is nothing to cancel.
 */
package com.arthenica.mobileffmpeg;

public class FFmpeg {

    /** Cancels the running command; no command ever runs here. */
    public static void cancel() {
    }
}
