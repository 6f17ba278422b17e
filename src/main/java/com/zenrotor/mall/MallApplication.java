/*
 * Runs once per process before any component starts: it installs the log adapter, then builds one
 * HTTP client that uses ApiDns for host lookups.
 */
package com.zenrotor.mall;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zenrotor.mall.net.ApiDns;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

/**
 * Sets up, before any screen opens, what the screens take for granted.
 */
public class MallApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkHttpClient client = new OkHttpClient.Builder().dns(new ApiDns()).build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        // Both HTTP libraries get the same client, so their requests share the custom DNS and one
        // connection pool.
        OkHttpUtils.initClient(client);
    }
}
