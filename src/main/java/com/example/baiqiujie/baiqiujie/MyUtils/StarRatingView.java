package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Five stars the user can set by tapping or dragging. The rate counts half stars, 0 to 10 (10 =
 * five full stars); every change made by touch is reported to the listener.
 */
public class StarRatingView extends RatingBars {
    private int rate;
    private OnRateChangeListener onRateChangeListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(STAR_COUNT * 2, rate));
        setStar(this.rate / 2f);
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        this.onRateChangeListener = onRateChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each half cell is one step: touching the left half of the third star gives 5.
            int touched = (int) Math.ceil(event.getX() / (cellWidth() / 2));
            touched = Math.max(0, Math.min(STAR_COUNT * 2, touched));
            if (touched != rate) {
                setRate(touched);
                if (onRateChangeListener != null) {
                    onRateChangeListener.onRateChange(rate);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRateChangeListener {
        /**
         * @param rate the new rate in half stars, 0 to 10
         */
        void onRateChange(float rate);
    }
}
