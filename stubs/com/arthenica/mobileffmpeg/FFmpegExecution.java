/**
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpegExecution), which the registry does not serve: a running FFmpeg command (none runs here).
 */
package com.arthenica.mobileffmpeg;

public class FFmpegExecution {
}
