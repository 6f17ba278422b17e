// Stand-in for OkGo 3.x (not served): the request builder that sends through OkHttp 3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private final String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private Object tag;
    private boolean spliceUrl;
    private RequestBody requestBody;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    /**
     * The isReplace flag is ignored in this stub, so a key always keeps only its last value,
     * whereas OkGo adds another value under the same key when isReplace is false.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** With true, the params go on the URL even though the request has a body. */
    public R isSpliceUrl(boolean isSpliceUrl) {
        this.spliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        this.requestBody = body;
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        for (File f : fileList) {
            fileKeys.add(key);
            files.add(f);
        }
        return (R) this;
    }

    private okhttp3.Request build() {
        boolean hasBody = !"GET".equals(method);
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (!hasBody || spliceUrl) {
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        RequestBody body = null;
        if (hasBody) {
            Map<String, String> bodyParams = spliceUrl ? new LinkedHashMap<String, String>() : params;
            if (requestBody != null) {
                body = requestBody;
            } else if (!files.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : bodyParams.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
                for (int i = 0; i < files.size(); i++) {
                    File f = files.get(i);
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    multipart.addFormDataPart(fileKeys.get(i), f.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                }
                body = multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : bodyParams.entrySet()) form.add(e.getKey(), e.getValue());
                body = form.build();
            }
        }
        return builder.method(method, body).build();
    }

    /** onStart on the main thread, then the call; convertResponse off it; the outcome and onFinish back on it. */
    public void execute(final Callback<T> callback) {
        OkGo.runOnMain(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = OkGo.getInstance().getOkHttpClient().newCall(build());
            } catch (RuntimeException e) {
                deliver(callback, new Response<T>(null, 0, null, e));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) return;
                    deliver(callback, new Response<T>(null, 0, null, e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        deliver(callback, new Response<T>(null, code, raw.message(),
                                new IOException("HTTP " + code + " " + raw.message())));
                    } else {
                        try {
                            deliver(callback, new Response<T>(callback.convertResponse(raw), code, raw.message(), null));
                        } catch (Throwable t) {
                            deliver(callback, new Response<T>(null, code, raw.message(), t));
                        }
                    }
                    raw.close();
                }
            });
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.runOnMain(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
