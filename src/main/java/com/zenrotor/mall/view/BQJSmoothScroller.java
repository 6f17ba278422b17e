/*
 * Smooth scroller for RecyclerView scrolling that always lines the target item up with the start
 * edge of the list, both vertically and horizontally.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class BQJSmoothScroller extends LinearSmoothScroller {
    public BQJSmoothScroller(Context context) {
        super(context);
    }

    //滚动时对齐到起始位置，重写获取竖直、水平偏移方法

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
