package com.zenrotor.mall.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Height of the status bar in pixels, 0 if the system gives none.
     */
    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
