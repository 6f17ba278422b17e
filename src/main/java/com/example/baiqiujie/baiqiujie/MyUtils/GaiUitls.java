package com.example.baiqiujie.baiqiujie.MyUtils;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Holder of the callback type the old-style OkHttpUtils requests use.
 */
public class GaiUitls {

    /**
     * A StringCallback: the caller handles both onResponse (the body text) and onError.
     */
    public static abstract class MyStringCallback extends StringCallback {
    }
}
