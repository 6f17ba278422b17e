// Stand-in for AlbumCameraRecorder's preview screen: shows the given images or videos and returns them all as still selected.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.util.ArrayList;

import gaode.zhongjh.com.common.entity.MultiMedia;

/**
 * Videos get only a still thumbnail instead of playback, and the result is set in onCreate, before
 * the user can unselect anything as in the real preview.
 */
public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MultiMediaView> items = getIntent().getParcelableArrayListExtra(MultiMediaSetting.EXTRA_ITEMS);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        int size = getResources().getDisplayMetrics().widthPixels;
        for (MultiMedia item : items) {
            ImageView imageView = new ImageView(this);
            column.addView(imageView, new LinearLayout.LayoutParams(size, size));
            if (GlobalSetting.current != null && GlobalSetting.current.imageEngine != null) {
                if (item.getMimeType() != null && item.getMimeType().startsWith("video/")) {
                    GlobalSetting.current.imageEngine.loadThumbnail(this, size, null, imageView, item.getUri());
                } else {
                    GlobalSetting.current.imageEngine.loadImage(this, size, size, imageView, item.getUri());
                }
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column);
        setContentView(scrollView);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", new ArrayList<MultiMedia>(items));
        setResult(RESULT_OK, new Intent().putExtra("extra_result_apply", true).putExtra("extra_result_bundle", bundle));
    }
}
