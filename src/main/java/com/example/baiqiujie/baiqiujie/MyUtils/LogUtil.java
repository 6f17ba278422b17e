/*
 * Writes error logs in pieces so long messages are not cut off by logcat's per-entry limit.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.util.Log;

public class LogUtil {
    /**
     * 单条日志的最大长度，超出部分分段输出
     */
    private static final int MAX_LOG_LENGTH = 3 * 1024;
    /**
     * A null or empty tag or message is dropped without logging. A 7000-character message goes out
     * as pieces of 3072, 3072 and 856 characters, in order.
     */
    public static void e(String TAG,String message) {
        if (TAG == null || TAG.length() == 0
                || message == null || message.length() == 0)
            return;
        String s = "";
        if (message.length() <= MAX_LOG_LENGTH){
            Log.e(TAG, message);
        } else {
            while (message.length() > MAX_LOG_LENGTH){
                s = message.substring(0, MAX_LOG_LENGTH);
                message = message.substring(MAX_LOG_LENGTH);
                Log.e(TAG, s);
            }

            Log.e(TAG, message);
        }
    }
}
