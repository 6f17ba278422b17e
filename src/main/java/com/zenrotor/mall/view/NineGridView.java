/*
 * setAdapter rebuilds the children from an adapter, keeps at most nine, wires each tap to the
 * listener with the image's index, and binds each view. onMeasure then sizes every child as a
 * square cell, and onLayout places the cells row by row. A cell is always a third of the inner
 * width minus two gaps, even with two columns. So four images form a 2×2 block that leaves the
 * right third empty.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrotor.mall.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine square images, three to a row (two for four images). The adapter makes and
 * fills the image views; a tap reports the image's position.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final int spacing;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap between cells, 4 dp in pixels, is used both across and down.
        spacing = DisplayUtils.dip2px(context, 4);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        imageViews.clear();
        // Items past nine are dropped. A count of zero leaves no children, and the grid then
        // measures zero high.
        int count = Math.min(adapter.getItemCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            // Each listener captures its own copy of the index, so a tap reports the position of
            // the image that was tapped.
            final int position = i;
            ImageView imageView = adapter.createImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(position, v);
                    }
                }
            });
            addView(imageView);
            imageViews.add(imageView);
            adapter.bindImageView(imageView, i);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    private int columns() {
        // The column count comes from the current children, so it follows the last setAdapter
        // call.
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // Example: width 320, no padding, spacing 12 gives (320 - 24) / 3 = 98. Integer division
        // can leave up to 2 px unused at the right.
        return (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        // Ceiling division: 5 children in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + columns() - 1) / columns();
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // With 2 rows, cell 98 and spacing 12, the height is 196 + 12 = 208 plus vertical padding.
        // The parent's height spec is ignored.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 with 3 columns lands in column 4 % 3 = 1 and row 4 / 3 = 1.
            int left = getPaddingLeft() + (i % columns()) * (cell + spacing);
            int top = getPaddingTop() + (i / columns()) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    /**
     * Supplies the images: how many, and what each image view shows.
     */
    public abstract static class Adapter {

        public abstract int getItemCount();

        public abstract void bindImageView(ImageView imageView, int position);

        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }
}
