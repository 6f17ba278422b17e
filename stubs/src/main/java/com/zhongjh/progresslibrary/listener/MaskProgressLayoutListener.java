// Stand-in for progresslibrary's MaskProgressLayoutListener: told of taps on the add tile, on an item and on its close mark, and of uploads to start.
package com.zhongjh.progresslibrary.listener;

import android.view.View;

import com.zhongjh.progresslibrary.entity.MultiMediaView;

public interface MaskProgressLayoutListener {

    /** imageCount, videoCount and audioCount are the items already shown. */
    void onItemAdd(View view, MultiMediaView multiMediaView, int imageCount, int videoCount, int audioCount);

    void onItemImage(View view, MultiMediaView multiMediaView);

    void onItemClose(View view, MultiMediaView multiMediaView);

    void onItemStartUploading(MultiMediaView multiMediaView);

    void onItemAudioStartDownload(String url);

    void onItemVideoStartDownload(String url);
}
