// Stand-in for AlbumCameraRecorder's OnMainListener: told why the picker could not return something.
package com.zhongjh.albumcamerarecorder.listener;

public interface OnMainListener {

    void onOpenFail(String errorMessage);
}
