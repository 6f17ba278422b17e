/*
 * Computes offsets for each cell from the column of its adapter position, so every column gives up
 * the same total width. setOffsets is shared with GridItemDecoration, which passes positions
 * shifted past its header, and it assumes each item takes one span.
 */
package com.zenrotor.mall.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing in pixels between the cells of a GridLayoutManager list. With includeEdge the
 * outer edges get the same spacing too.
 */
public class GridItemDecorationNoHeader extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public GridItemDecorationNoHeader(int space) {
        this(space, false);
    }

    public GridItemDecorationNoHeader(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        setOffsets(outRect, parent.getChildAdapterPosition(view), spanCount, space, includeEdge);
    }

    static void setOffsets(Rect outRect, int position, int spanCount, int space, boolean includeEdge) {
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, spanCount 3 and space 30 give left/right offsets of 30/10, 20/20 and
            // 10/30. Every gap and outer edge is then 30, and each cell loses 40.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets top space; every row gets bottom space.
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0: the gaps are 30, the
            // edges are 0, and each cell loses 20.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get top space, and no row gets bottom space.
            outRect.top = position >= spanCount ? space : 0;
        }
    }
}
