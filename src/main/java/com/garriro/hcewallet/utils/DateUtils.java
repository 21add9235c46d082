package com.garriro.hcewallet.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats (device time zone) and durations. Times are epoch milliseconds.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String defaultFormat(long time) {
        return formatByStyle(time, DATE_TIME);
    }

    public static String formatByStyle(long time, String style) {
        return formatByStyle(new Date(time), style);
    }

    public static String formatByStyle(Date date, String style) {
        return new SimpleDateFormat(style, Locale.getDefault()).format(date);
    }

    public static String longToDate(long time) {
        return formatByStyle(time, DATE_TIME);
    }

    /** "yyyy-MM-dd" to milliseconds; 0 when the text does not parse. */
    public static long getLongDate(String date) {
        return parse(date, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text does not parse. */
    public static long getLongsDate(String date) {
        return parse(date, DATE_TIME);
    }

    private static long parse(String date, String style) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(style, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A duration as "HH:mm:ss", e.g. 61000 gives "00:01:01". */
    public static String formatTime(long duration) {
        long seconds = Math.max(duration, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A duration with days in front when it has any, e.g. "1天 02:00:00". */
    public static String formatLongTime(long duration) {
        long days = Math.max(duration, 0) / (24 * 3600 * 1000L);
        String time = formatTime(duration - days * 24 * 3600 * 1000L);
        return days > 0 ? days + "天 " + time : time;
    }

    /** Count-down label for the SMS button: 60000 gives "60s". */
    public static String formatTimeSimpleCountDown(long duration) {
        return duration / 1000 + "s";
    }

    public static long getStartOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond of the date's day. */
    public static long getEndOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartOfDate(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getStartOfToday() {
        return getStartOfDate(new Date());
    }

    public static long getEndOfToday() {
        return getEndOfDate(new Date());
    }
}
