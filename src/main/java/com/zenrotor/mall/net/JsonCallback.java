/*
 * Base OkGo callback that turns a response into T through JsonConvert. The target is, in order, a
 * Type given at construction, a Class given at construction, or the type argument of the
 * subclass's generic superclass. When built with a context, onStart adds the stored token as the
 * Authorization header. Request URLs are logged with timestamps at start and at conversion.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;
    private Context context;

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Leaves type and clazz null, so conversion uses the reflection path; the subclass must then
     * fix T.
     */
    public JsonCallback(Context context) {
        this.context = context;
    }

    public JsonCallback() {

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        Logger.d(request.getUrl() + "-------->" + System.currentTimeMillis());
        if (context != null) {
            request.headers("Authorization", BQJSPUtils.getToken(context));
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        Logger.d(response.request().url().toString() + "-------->" + System.currentTimeMillis());
        // Resolves the type on the first conversion only. For an anonymous subclass of
        // DialogCallback<BQJResponse<Foo>>, the superclass argument is BQJResponse<Foo>. It is
        // cached in type, so later calls skip reflection.
        if (type == null) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }
        }
        return new JsonConvert<T>(type).convertResponse(response);
    }
}
