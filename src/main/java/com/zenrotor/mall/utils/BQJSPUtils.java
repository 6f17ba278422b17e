package com.zenrotor.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the session in the "baiqiujie" preferences file, the same file and keys that
 * SharedPreferencesHelper uses.
 */
public class BQJSPUtils {

    private static final String FILE_NAME = "baiqiujie";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Value of the Authorization header: token_type followed directly by token.
     */
    public static String getToken(Context context) {
        return sp(context).getString("token_type", "") + sp(context).getString("token", "");
    }

    public static String getMemberId(Context context) {
        return sp(context).getString("id", "");
    }

    public static boolean isLogin(Context context) {
        return sp(context).contains("id");
    }

    public static int getLoginTime(Context context) {
        return sp(context).getInt("login_time", 0);
    }

    public static String getStaffId(Context context) {
        return sp(context).getString("staffid", "");
    }

    public static void setStaffId(Context context, String staffId) {
        sp(context).edit().putString("staffid", staffId).apply();
    }

    /**
     * When the ranking popup was last shown, in milliseconds; 0 if never.
     */
    public static long getShowDate(Context context) {
        return sp(context).getLong("show_date", 0);
    }

    public static void setShowDate(Context context) {
        sp(context).edit().putLong("show_date", System.currentTimeMillis()).apply();
    }
}
