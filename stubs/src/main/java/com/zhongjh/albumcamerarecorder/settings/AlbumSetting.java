// Stand-in for AlbumCameraRecorder's AlbumSetting: the album's types and filters (the picker stand-in applies them).
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public class AlbumSetting {

    final boolean mediaTypeExclusive;
    Set<MimeType> mimeTypes;
    final List<Filter> filters = new ArrayList<>();
    boolean countable;
    boolean originalEnable;
    int maxOriginalSize;
    int spanCount = 3;

    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public AlbumSetting countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public AlbumSetting addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public AlbumSetting originalEnable(boolean originalEnable) {
        this.originalEnable = originalEnable;
        return this;
    }

    public AlbumSetting maxOriginalSize(int maxOriginalSize) {
        this.maxOriginalSize = maxOriginalSize;
        return this;
    }

    public AlbumSetting spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }
}
