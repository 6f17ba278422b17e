// Stand-in for V5KF's Logger: debug lines to the Android log.
package com.v5kf.client.lib;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
