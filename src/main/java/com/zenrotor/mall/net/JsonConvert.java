/*
 * Reads the whole body as text, hands it to a fresh Gson with the stored Type, and closes the
 * response in a finally block.
 */
package com.zenrotor.mall.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a response body with Gson into the given type; an empty body gives null.
 */
public class JsonConvert<T> {

    private final Type type;

    /**
     * Taking a Type lets generic targets such as BQJResponse<List<X>> keep their type arguments,
     * which a Class cannot carry.
     */
    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            String json = body.string();
            if (json.isEmpty()) {
                return null;
            }
            return new Gson().fromJson(json, type);
        } finally {
            response.close();
        }
    }
}
