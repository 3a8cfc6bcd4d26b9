/*
 * Converts between timestamp strings counted in seconds and formatted dates, using a
 * Chinese-locale SimpleDateFormat made on each call, and formats millisecond durations as clock
 * text.
 */
package com.mg.baseutils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。时间戳参数均为"秒"的字符串
 */
public class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 秒级时间戳格式化，如 format("0", "yyyy") 为 "1970"（东八区）
     */
    public static String format(String seconds, String pattern) {
        // Seconds are scaled to milliseconds. Text that is not a long throws
        // NumberFormatException, and the time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    public static String formatTimestamp(String seconds, String pattern) {
        return format(seconds, pattern);
    }

    /**
     * 日期文字转为秒级时间戳的字符串；解析失败返回 "0"
     */
    public static String toTimestamp(String date, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000L);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时长格式化为 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String formatDuration(long millis) {
        long total = millis / 1000;
        long h = total / 3600;
        // For 3725000 ms: total is 3725 s, h 1, m 2, s 5, giving "01:02:05"; 65000 ms gives
        // "01:05".
        long m = total % 3600 / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
