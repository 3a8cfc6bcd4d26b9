/**
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.util.ExecuteCallback), which the registry does not serve: receives the return code (0 = success) and output of an FFmpeg command.
 */
package com.arthenica.mobileffmpeg.util;

public interface ExecuteCallback {
    void apply(int returnCode, String commandOutput);
}
