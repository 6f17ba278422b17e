/*
 * Formats epoch milliseconds or Dates as text, parses the default pattern back into a Date, builds
 * relative "time ago" labels and compares two instants by calendar day. Every format and parse
 * builds its own Locale.CHINA SimpleDateFormat, so the static methods share no formatter state.
 */
package com.zenrotor.mall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String convertToString(long millis) {
        return convertToString(millis, DEFAULT_PATTERN);
    }

    public static String convertToString(long millis, String pattern) {
        return dateToString(new Date(millis), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text doesn't parse.
     */
    public static Date convertToDate(String text) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * How long ago the date was: 刚刚, x分钟前, x小时前, x天前, else the date itself.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // A date in the future gives a negative diff, which falls into the first branch and
        // returns 刚刚. For example, diff 150000 ms gives 150000 / 60000 = 2, so "2分钟前", because
        // integer division truncates.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }

    public static boolean isSameDayOfMillis(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Both calendars use the default time zone, so "same day" is judged in local time.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
