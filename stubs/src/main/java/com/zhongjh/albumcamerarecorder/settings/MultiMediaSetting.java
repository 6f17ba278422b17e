// Stand-in for AlbumCameraRecorder's MultiMediaSetting: starts the picker and preview stand-ins and reads their results.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public class MultiMediaSetting {

    /** The file paths handed to the picker stand-in (there is no device album or camera). */
    public static final String EXTRA_PATHS = "extra_paths";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /** 0 images, 1 video, 2 recording. */
    public static final String EXTRA_MULTIMEDIA_TYPES = "extra_multimedia_types";
    public static final String EXTRA_RECORDING_ITEM = "extra_recording_item";
    static final String EXTRA_ITEMS = "extra_items";
    static final String EXTRA_POSITION = "extra_position";
    /** The request code of the image preview; its result carries extra_result_apply and extra_result_bundle. */
    public static final int REQUEST_CODE_PREVIEW = 23;

    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public static int obtainMultimediaType(Intent data) {
        return data.getIntExtra(EXTRA_MULTIMEDIA_TYPES, -1);
    }

    public static RecordingItem obtainRecordingItemResult(Intent data) {
        return (RecordingItem) data.getSerializableExtra(EXTRA_RECORDING_ITEM);
    }

    public static void openPreviewImage(Activity activity, ArrayList<MultiMediaView> images, int position) {
        activity.startActivityForResult(new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(EXTRA_ITEMS, images)
                .putExtra(EXTRA_POSITION, position), REQUEST_CODE_PREVIEW);
    }

    public static void openPreviewVideo(Activity activity, ArrayList<MultiMediaView> videos) {
        activity.startActivity(new Intent(activity, PreviewActivity.class).putParcelableArrayListExtra(EXTRA_ITEMS, videos));
    }
}
