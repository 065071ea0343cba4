/*
 * Static date helpers that format millisecond timestamps with shared patterns and parse or format
 * with per-call SimpleDateFormat instances.
 */
package com.welbeno.book.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Throws so the class can't be instantiated, even by reflection.
     */
    private DateUtils() {
        throw new AssertionError();
    }

    /**
     * Uses the device's default time zone, so one timestamp can format differently on devices set
     * to other zones.
     */
    public static String formatMillis(long timeInMillis, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(timeInMillis));
    }

    public static String formatMillis(long timeInMillis) {
        return formatMillis(timeInMillis, dateTimeFormat);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }
    public static String formatCurrentTime() {
        return formatMillis(getCurrentTimeInLong());
    }

    public static String formatCurrentTime(SimpleDateFormat dateFormat) {
        return formatMillis(getCurrentTimeInLong(), dateFormat);
    }
    /**
     * 解析日期
     *
     * @param str_date
     *            日期字符串
     */
    public static Date parseDate(String str_date) {
        Date date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Text missing part of the pattern, such as a date with no time, prints the stack
            // trace and leaves null as the result.
            date = format.parse(str_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }
    public static String formatDate(Date date, String pattern) {
        // An invalid pattern throws IllegalArgumentException from the constructor.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);

    }
}
