/*
 * Static helpers for null-safe emptiness checks, an ASCII-digit test and a current-time string.
 */
package com.mg.aiway.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 是否全为数字（空串为 false）
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 当前时间，如 "2024-01-02 03:04:05"
     */
    public static String getCurrentTime() {
        // Uses the device's default time zone, and makes a fresh formatter per call so calls from
        // different threads never share one.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
