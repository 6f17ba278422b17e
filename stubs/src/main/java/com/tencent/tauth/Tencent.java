// Stand-in for the QQ SDK's Tencent: turns the result of a QQ share screen into IUiListener calls (no QQ app here, so only a caller-made result arrives).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    /** Handles the results of the QQ and Qzone share requests; returns false for any other request. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            handleResultData(data, listener);
        } else {
            listener.onCancel();
        }
        return true;
    }

    /** A result without data is a cancel; one with "error" an error; else complete with its extras as JSON. */
    public static void handleResultData(Intent data, IUiListener listener) {
        if (data == null || data.getExtras() == null) {
            listener.onCancel();
        } else if (data.hasExtra("error")) {
            listener.onError(new UiError(data.getIntExtra("error", -1), data.getStringExtra("error_message"), data.getStringExtra("error_detail")));
        } else {
            JSONObject response = new JSONObject();
            for (String key : data.getExtras().keySet()) {
                try {
                    response.put(key, String.valueOf(data.getExtras().get(key)));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            listener.onComplete(response);
        }
    }
}
