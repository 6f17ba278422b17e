// Stand-in for AlbumCameraRecorder's RecordingItem: a sound recording's file path and length.
package com.zhongjh.albumcamerarecorder.recorder.db;

import java.io.Serializable;

public class RecordingItem implements Serializable {

    private final String filePath;
    private final int length;

    public RecordingItem(String filePath, int length) {
        this.filePath = filePath;
        this.length = length;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }
}
