// Stand-in for VersionCheckLib v2 (not served): GETs the version URL, hands the reply to the listener and shows the update dialog it asks for.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private String requestUrl;
    private RequestVersionListener listener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return this;
    }

    /** The update hands the URL to the system each time, so a fresh download is always made. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        // The argument is ignored in this stub, unlike VersionCheckLib, which downloads the APK
        // itself and, given false, may reuse a file it downloaded before.
        return this;
    }

    /** Makes the update forced: the dialog can't be dismissed, and cancelling calls the listener. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("version request failed: " + response.code());
                    final String body = response.body().string();
                    main.post(() -> showDialog(context, listener.onRequestVersionSuccess(DownloadBuilder.this, body)));
                } catch (final IOException e) {
                    main.post(() -> listener.onRequestVersionFailure(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void showDialog(final Context context, final UIData uiData) {
        if (uiData == null) return;
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent() + "\n" + uiData.getDownloadUrl())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
                })
                .show();
    }
}
