/*
 * The album library calls filter for each item; returning null accepts the item and returning a
 * message rejects it.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhongjh.albumcamerarecorder.filter.Filter;

import java.io.File;
import java.util.Locale;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * Album filter for GIFs: a GIF must be at least minWidth x minHeight pixels and at most maxSize
 * bytes. Other files always pass.
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, MultiMedia item) {
        // Non-GIF items are accepted here without opening the file.
        if (!MimeType.GIF.getMimeTypeName().equals(item.getMimeType())) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixels are allocated; if decoding fails, both dimensions
        // come back as -1 and fail the minimum check.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.getPath(), options);
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || new File(item.getPath()).length() > mMaxSize) {
            // Integer division shows whole megabytes: 5242880 bytes shows as 5, but 1500000 bytes
            // shows as 1.
            return String.format(Locale.CHINA, "GIF 图片须不小于 %dx%d 像素且不超过 %dM", mMinWidth, mMinHeight, mMaxSize / 1024 / 1024);
        }
        return null;
    }
}
