package com.example.baiqiujie.baiqiujie.MyUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Holder of the callback type the old-style OkHttpUtils requests use.
 */
public class GaiUitls {

    /** An error text parsed as the given bean; null when the text is empty or not JSON. */
    public static <T> T parseError(Gson gson, String text, Class<T> type) {
        try {
            return gson.fromJson(text, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A StringCallback: the caller handles both onResponse (the body text) and onError. An error
     * reply's body (the server's JSON with its message) becomes the message of the exception that
     * onError gets, so callers parse e.getMessage() as an ErrorBean.
     */
    public static abstract class MyStringCallback extends StringCallback {
        @Override
        public boolean validateReponse(Response response, int id) {
            return true;
        }

        @Override
        public String parseNetworkResponse(Response response, int id) throws Exception {
            String body = super.parseNetworkResponse(response, id);
            if (!response.isSuccessful()) {
                throw new IOException(body);
            }
            return body;
        }
    }
}
