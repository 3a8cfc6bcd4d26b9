/**
 * Stand-in for dmcBig MediaPicker's duration formatter (com.dmcbig.mediapicker.utils), which the registry does not serve: shows a duration in milliseconds as mm:ss, or HH:mm:ss from one hour up.
 */
package com.dmcbig.mediapicker.utils;

import java.util.Locale;

public class DateUtils {

    /** For example 300000 gives "05:00" and 3723000 gives "01:02:03". */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
