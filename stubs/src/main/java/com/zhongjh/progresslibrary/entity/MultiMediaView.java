// Stand-in for progresslibrary's MultiMediaView: a file shown in MaskProgressLayout, with its kind and position among its kind.
package com.zhongjh.progresslibrary.entity;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

public class MultiMediaView extends MultiMedia {

    /** 0 image, 1 video, 2 audio. */
    private final int type;
    private int position;

    public MultiMediaView(int type, String path) {
        super(path, MimeType.of(path) == null ? null : MimeType.of(path).getMimeTypeName());
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
