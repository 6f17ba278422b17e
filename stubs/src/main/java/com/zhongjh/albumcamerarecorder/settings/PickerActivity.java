// Stand-in for AlbumCameraRecorder's album/camera screen: no device album here, so it returns the files handed in extra_paths that the settings allow.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhongjh.albumcamerarecorder.filter.Filter;

import java.util.ArrayList;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * mediaTypeExclusive and the camera settings are ignored here, whereas the real album lets images
 * and videos be picked together when mediaTypeExclusive is false.
 */
public class PickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalSetting setting = GlobalSetting.current;
        ArrayList<String> handed = getIntent().getStringArrayListExtra(MultiMediaSetting.EXTRA_PATHS);
        ArrayList<String> paths = new ArrayList<>();
        int type = -1;
        for (String path : handed == null ? new ArrayList<String>() : handed) {
            MimeType mimeType = MimeType.of(path);
            if (mimeType == null || !setting.mimeTypes.contains(mimeType)
                    || (setting.albumSetting != null && !setting.albumSetting.mimeTypes.contains(mimeType))) {
                continue;
            }
            // One result holds one kind: the first file's kind decides.
            int kind = mimeType.isVideo() ? 1 : 0;
            type = type == -1 ? kind : type;
            if (kind != type || paths.size() >= (kind == 1 ? setting.maxVideo : setting.maxImage)) {
                continue;
            }
            String refused = null;
            if (setting.albumSetting != null) {
                for (Filter filter : setting.albumSetting.filters) {
                    refused = refused != null ? refused : filter.filter(this, new MultiMedia(path, mimeType.getMimeTypeName()));
                }
            }
            if (refused != null) {
                if (setting.onMainListener != null) {
                    setting.onMainListener.onOpenFail(refused);
                }
                continue;
            }
            paths.add(path);
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putStringArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_PATH, paths)
                    .putExtra(MultiMediaSetting.EXTRA_MULTIMEDIA_TYPES, type));
        }
        finish();
    }
}
