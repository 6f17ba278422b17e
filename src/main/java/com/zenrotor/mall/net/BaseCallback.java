/*
 * Turns a string HTTP reply into a typed result. The JSON envelope is read for code, message and
 * data, and data is parsed with Gson into the subclass's type argument. The constructor captures
 * that type once. onResponse then picks success or failure from the code, and onError reports
 * transport errors as failures with a toast.
 */
package com.zenrotor.mall.net;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class  BaseCallback<T> extends StringCallback {
    private Context context;
    public Type mType;

    /**
     * Works only for a subclass that fixes the type argument. An anonymous new
     * BaseCallback<Foo>(ctx){...} yields Foo. A subclass without a type argument has a plain Class
     * as superclass and throws.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superClass = subclass.getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superClass;
        return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String errorMessage, int errorCode);

    public BaseCallback(Context context) {
        this.context = context;
        mType = getSuperclassTypeParameter(getClass());
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        // The request id, not an HTTP status, is passed on as the error code.
        onFailure("网络错误", id);
        Toast.makeText(context, "网络错误,接口请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject object = new JSONObject(response);
            // optInt gives 0 when "code" is missing, so a reply without a code takes the success
            // branch.
            int code = object.optInt("code");
            String msg = object.optString("message");
            // Code 0 parses data. Code 50001 hands the server message straight to onFailure
            // without a toast. Any other code toasts the server message and passes a fixed failure
            // text.
            if (code == 0) {
                T mT = new Gson().fromJson(object.optString("data"), mType);
                onSuccess(mT);
            } else if (code == 50001) {
                onFailure(msg, code);
            }  else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                onFailure("服务器异常，接口访问失败", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "json数据解析异常", Toast.LENGTH_SHORT).show();
            onFailure("json数据解析异常", 0);
        }
    }
}
