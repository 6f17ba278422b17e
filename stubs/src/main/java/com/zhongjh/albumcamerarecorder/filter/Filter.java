// Stand-in for AlbumCameraRecorder's album Filter: decides whether a file may be picked.
package com.zhongjh.albumcamerarecorder.filter;

import android.content.Context;

import gaode.zhongjh.com.common.entity.MultiMedia;

public abstract class Filter {

    /** Returns null when the item may be picked, else the reason shown to the user. */
    public abstract String filter(Context context, MultiMedia item);
}
