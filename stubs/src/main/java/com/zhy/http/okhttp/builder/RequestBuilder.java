// Stand-in for okhttputils 2.x (not served): builds a GET (params in the query), a form or multipart POST, or a PUT.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A PUT with no requestBody sends params as a form body here, whereas the real PUT builder throws
 * for a missing body; on GET, requestBody and files are ignored.
 */
public class RequestBuilder {
    private final String method;
    private String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Map<String, File>> files = new LinkedHashMap<>();
    private RequestBody requestBody;

    public RequestBuilder(String method) {
        this.method = method;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestBuilder requestBody(RequestBody body) {
        this.requestBody = body;
        return this;
    }

    /** fileMap: file name to file, all sent under key. */
    public RequestBuilder files(String key, Map<String, File> fileMap) {
        files.put(key, fileMap);
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            return new RequestCall(builder.url(urlBuilder.build()).build());
        }
        RequestBody body = requestBody;
        if (body == null && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else if (body == null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, Map<String, File>> key : files.entrySet()) {
                for (Map.Entry<String, File> f : key.getValue().entrySet()) {
                    String type = URLConnection.guessContentTypeFromName(f.getKey());
                    multipart.addFormDataPart(key.getKey(), f.getKey(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f.getValue()));
                }
            }
            body = multipart.build();
        }
        return new RequestCall(builder.url(url).method(method, body).build());
    }
}
