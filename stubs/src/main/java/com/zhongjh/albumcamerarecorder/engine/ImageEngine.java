// Stand-in for AlbumCameraRecorder's ImageEngine: how the album loads pictures into its views (the app supplies it).
package com.zhongjh.albumcamerarecorder.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** A square thumbnail of resize pixels, e.g. a video's frame. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The full picture, scaled to resizeX by resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
