// Stand-in for CarouselLayoutManager (not served): a horizontal list whose first and last items can reach the centre, reporting the centred item.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends LinearLayoutManager {
    private final List<OnCenterItemSelectionListener> onCenterItemSelectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int sidePadding;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** Items further than this many places from the centre are not drawn. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        onCenterItemSelectionListeners.add(listener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Side padding is worked out only for HORIZONTAL in this stub, while CarouselLayoutManager
        // also centres items in VERTICAL orientation.
        if (getChildCount() == 0 && state.getItemCount() > 0 && !state.isPreLayout() && getOrientation() == HORIZONTAL) {
            // Room on both sides lets the first and the last item sit in the centre.
            sidePadding = 0;
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            sidePadding = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(first)) / 2);
            recycler.recycleView(first);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public int getPaddingLeft() {
        return super.getPaddingLeft() + sidePadding;
    }

    @Override
    public int getPaddingRight() {
        return super.getPaddingRight() + sidePadding;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        float center = getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        int nearestPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float diff = ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center) / Math.max(1, child.getWidth());
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, diff, getOrientation());
            }
            // Items past the limit are still laid out and only made transparent in this stub,
            // whereas CarouselLayoutManager leaves them out of its layout.
            child.setAlpha(Math.abs(diff) > maxVisibleItems ? 0f : 1f);
            if (Math.abs(diff) < nearest) {
                nearest = Math.abs(diff);
                nearestPosition = getPosition(child);
            }
        }
        if (nearestPosition != centerItemPosition) {
            centerItemPosition = nearestPosition;
            for (OnCenterItemSelectionListener listener : onCenterItemSelectionListeners) {
                listener.onCenterItemChanged(nearestPosition);
            }
        }
    }

    public interface PostLayoutListener {
        /** itemPositionToCenterDiff: how many item widths the child's centre lies from the list's centre. */
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
