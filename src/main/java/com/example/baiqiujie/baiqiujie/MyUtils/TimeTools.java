package com.example.baiqiujie.baiqiujie.MyUtils;

import java.util.Locale;

public class TimeTools {
    /**
     * Remaining milliseconds as "HH:mm:ss", e.g. 18429000 gives "05:07:09". Hours are not
     * wrapped at 24.
     */
    public static String getCountTimeByLong(long finishTime) {
        long totalSeconds = finishTime / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }
}
