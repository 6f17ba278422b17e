// Stand-in for CarouselLayoutManager (not served): when a horizontal list stops, scrolls the item nearest the centre into the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getChildCount() == 0) {
            return;
        }
        int center = recyclerView.getWidth() / 2;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int diff = (child.getLeft() + child.getRight()) / 2 - center;
            if (Math.abs(diff) < Math.abs(nearest)) {
                nearest = diff;
            }
        }
        if (nearest != 0) {
            recyclerView.smoothScrollBy(nearest, 0);
        }
    }
}
