package com.dortelor.weixun_android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static String getCurrentDate(String pattern) {
        return getCurrentDate(pattern, System.currentTimeMillis());
    }

    public static String getCurrentDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /**
     * Whole hours from start to end, both in the given pattern; 0 when either can't be read.
     */
    public static long dateDiff(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
