package com.example.baiqiujie.baiqiujie.MyUtils;

import com.zenrotor.mall.net.UrlConfig;

import okhttp3.MediaType;

/**
 * Server addresses and request constants shared by the old-style request code.
 */
public class StringUtils {
    /**
     * 接口前缀, the same base URL as the new-style code.
     */
    public static final String jiekouqianzui = UrlConfig.BASE_URL;
    /**
     * Header name that carries token_type + token.
     */
    public static final String head = "Authorization";
    /**
     * Base of the H5 pages; callers append the hash route, e.g. "#/hotDetail?...".
     */
    public static final String urlFine = "http://backend.mall.example/";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Counts how often key occurs in str, e.g. "a;b;c" with ";" gives 2.
     */
    public static int getKeyTime(String str, String key) {
        int count = 0;
        int index = str.indexOf(key);
        while (index != -1) {
            count++;
            index = str.indexOf(key, index + key.length());
        }
        return count;
    }
}
