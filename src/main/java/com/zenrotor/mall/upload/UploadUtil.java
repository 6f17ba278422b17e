/*
 * Chains the uploads through callbacks: each good reply starts the next index, so at most one
 * request is in flight. shutDown is volatile and is read only before a file starts, and submitAll
 * clears it for each new run.
 */
package com.zenrotor.mall.upload;

import android.content.Context;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the videos one after another to the file upload endpoint. Each stored file's path is
 * reported through onThreadFinish, then onAllSuccess once all are up; the first failure stops the
 * run with onAllFailed. shutDownNow stops before the next file.
 */
public class UploadUtil {

    private OnUploadListener onUploadListener;
    private volatile boolean shutDown;

    /**
     * Must be called before submitAll, since every outcome calls the listener without a null
     * check.
     */
    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    public void submitAll(Context context, List<UploadBean> uploadBeans) {
        shutDown = false;
        upload(context, uploadBeans, 0);
    }

    public void shutDownNow() {
        shutDown = true;
    }

    private void upload(final Context context, final List<UploadBean> uploadBeans, final int position) {
        // An empty list reaches this branch at once and reports onAllSuccess with no request. This
        // check runs before the stop check, so a stop after the last file still ends in success.
        if (position >= uploadBeans.size()) {
            onUploadListener.onAllSuccess();
            return;
        }
        // A request already sent is not cancelled: with three files and a stop during index 1,
        // onThreadFinish(1, path) still fires, then onThreadInterrupted(2).
        if (shutDown) {
            onUploadListener.onThreadInterrupted(position);
            return;
        }
        File file = new File(uploadBeans.get(position).getVideoPath());
        // Each request carries exactly one file in the files part.
        OkGo.<BQJResponse<List<UploadFileBean>>>post(UrlConfig.MUTILY_IMAGE_UPLOAD)
                .addFileParams("files", Collections.singletonList(file))
                .execute(new JsonCallback<BQJResponse<List<UploadFileBean>>>(context) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                        BQJResponse<List<UploadFileBean>> body = response.body();
                        if (body == null || body.getStatus() != 200 || body.getCode() != 0 || body.getData() == null || body.getData().isEmpty()) {
                            onUploadListener.onAllFailed();
                            return;
                        }
                        // Only the first returned entry's image path is reported for this
                        // position.
                        onUploadListener.onThreadFinish(position, body.getData().get(0).getImagePath());
                        upload(context, uploadBeans, position + 1);
                    }

                    @Override
                    public void onError(Response<BQJResponse<List<UploadFileBean>>> response) {
                        super.onError(response);
                        onUploadListener.onAllFailed();
                    }
                });
    }
}
