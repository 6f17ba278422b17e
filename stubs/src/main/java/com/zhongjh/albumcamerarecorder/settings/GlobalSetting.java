// Stand-in for AlbumCameraRecorder's GlobalSetting: collects the picker's settings and opens the picker stand-in for a result.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.engine.ImageEngine;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;

import java.util.Set;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

public class GlobalSetting {

    /** The settings of the picker opened last, read by the picker and preview screens. */
    static GlobalSetting current;

    private final Activity activity;
    final Set<MimeType> mimeTypes;
    AlbumSetting albumSetting;
    CameraSetting cameraSetting;
    OnMainListener onMainListener;
    SaveStrategy saveStrategy;
    ImageEngine imageEngine;
    int maxImage;
    int maxVideo;
    int maxAudio;
    int themeId;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        return this;
    }

    public GlobalSetting setOnMainListener(OnMainListener listener) {
        this.onMainListener = listener;
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public GlobalSetting theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public GlobalSetting maxSelectablePerMediaType(int maxImage, int maxVideo, int maxAudio) {
        this.maxImage = maxImage;
        this.maxVideo = maxVideo;
        this.maxAudio = maxAudio;
        return this;
    }

    public void forResult(int requestCode) {
        current = this;
        activity.startActivityForResult(new Intent(activity, PickerActivity.class), requestCode);
    }
}
