/*
 * Serializable snapshot of a video upload: its progress, a numeric status and the video's path,
 * all set by the one constructor.
 */
package com.zenrotor.mall.model;

import java.io.Serializable;

public class UploadBean implements Serializable {
    private int uploadProgress;
    private int status;
    private String videoPath;

    public UploadBean(int uploadProgress, int status, String videoPath) {
        this.uploadProgress = uploadProgress;
        this.status = status;
        this.videoPath = videoPath;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The setter takes a byte although the field and getter are int, so a status outside the byte
     * range can be set only through the constructor.
     */
    public void setStatus(byte status) {
        this.status = status;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
