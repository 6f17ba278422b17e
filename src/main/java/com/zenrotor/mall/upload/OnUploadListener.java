package com.zenrotor.mall.upload;

/**
 * Progress of UploadUtil. position is the index of the file in the submitted list.
 */
public interface OnUploadListener {
    void onAllSuccess();

    void onAllFailed();

    void onThreadProgressChange(int position, int fileSize);

    void onThreadFinish(int position, String url);

    void onThreadInterrupted(int position);
}
