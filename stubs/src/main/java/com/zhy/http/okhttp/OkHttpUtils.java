// Stand-in for okhttputils 2.x (not served): request builders over a shared OkHttpClient.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.RequestBuilder;

import okhttp3.OkHttpClient;

/**
 * initClient returns nothing here; the real one returns the OkHttpUtils instance.
 */
public class OkHttpUtils {
    private static OkHttpClient okHttpClient = new OkHttpClient();

    public static void initClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST");
    }

    public static RequestBuilder put() {
        return new RequestBuilder("PUT");
    }
}
