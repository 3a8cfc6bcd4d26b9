/**
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Config), which the registry does not serve and whose native FFmpeg library cannot run here: the set-up switch the app calls.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    /** FFmpeg's return code for a command that did not complete. */
    public static final int RETURN_CODE_FAILED = 1;

    private static boolean redirectionEnabled = false;

    /** Sends FFmpeg's log and statistics to the app; there is no native output here. */
    public static void enableRedirection() {
        redirectionEnabled = true;
    }
}
