/*
 * Draws five stars side by side, grey underneath and amber over the part the score fills. setStar
 * clamps the score and asks for a redraw. onMeasure sizes the view from dp values, and onDraw
 * splits the width into five equal cells, rebuilding one shared star path per cell and clipping
 * the amber copy to the filled fraction.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a score of 0 to 5 as five stars; a fraction fills part of a star, e.g. 3.5 shows three
 * full stars and a half one. Display only.
 */
public class RatingBars extends View {
    /**
     * Protected so the touch subclass sizes its steps with the same count.
     */
    protected static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    /**
     * Kept between 0 and 5 by setStar; it starts at 0, so nothing is filled.
     */
    private float star;

    public RatingBars(Context context) {
        this(context, null);
    }

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fullPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStar(float star) {
        // Out-of-range scores are pinned, for example 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    /**
     * Width of one star cell (star plus gap).
     */
    protected float cellWidth() {
        // Depends on the laid-out width, so it is 0 before layout.
        return (float) getWidth() / STAR_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (20 * density);
        int gap = (int) (4 * density);
        // Wants 20dp stars with 4dp gaps; with density 2 that is 5 × (40 + 8) = 240 px plus
        // padding. resolveSize still gives way to an exact or at-most size from the parent.
        int width = resolveSize(STAR_COUNT * (starSize + gap) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // The star fills 85% of its cell unless the height inside the padding is smaller.
        float size = Math.min(cell * 0.85f, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * cell + (cell - size) / 2;
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill. For a score of 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save and restore keep the clip from cutting off the stars drawn after this one.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points, 36° apart, alternate between the outer radius and 0.4 of it. Starting at
        // -90° puts the first tip straight up.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
