// Stand-in for okhttputils 2.x (not served): the request callback; onError and onResponse run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Called off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Whether a reply is parsed at all; by default one outside 2xx goes straight to onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
