/*
 * Custom view that draws one line of text and, while scrolling is on, moves it left by mSpeed
 * pixels each frame, with onDraw requesting the next frame itself. Measuring sets the text width
 * and resets both x positions to the right edge. In SCROLL_ENDED mode the text restarts at the
 * right edge once it has fully left on the left. In the other mode a second copy at mCoordinateX_
 * follows the first and takes its place. Text and size changes also request layout, so the width
 * is remeasured.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeView extends View{
    private final float DEF_SIZE = 250;
    private final int DEF_COLOR = 0xFFFF0000;
    private String mText;//文字
    private Paint mPaint;//画笔
    /*绘制的文字坐标*/
    private float mCoordinateX,mCoordinateX_;
    private float mCoordinateY;//只在两次绘制时,改变X坐标
    private float mSpeed = 4;//滚动速度 px[1-n]
    /*满足这个条件时，重新绘制 X坐标*/
    private float mTextWidth;
    private int mViewHeight;
    private int mViewWidth;
    private boolean isScroll = true;
    private Context mContext;
    /*滚动类型*/
    private int mScrollType;
    /**
     * In follow mode the second copy starts once the first copy's right end is less than this many
     * pixels from the left edge.
     */
    private int mFollowSpace = 10;

    /*定义常量*/
    public static int SCROLL_ENDED = 1;//滚动结束
    public static int SCROLL_FOLLOW = 2;//滚动跟随


    public MarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // mText is still unset during construction, so the default text is always used here.
        mText = TextUtils.isEmpty(mText) ? "欢迎光临" : mText;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DEF_SIZE);
        mPaint.setColor(DEF_COLOR);
    }

    public void setText(String text) {
        mText = text;
        mText = TextUtils.isEmpty(text) ? "欢迎光临！" : text;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float size) {
        float v = size <= 0 ? DEF_SIZE : size;
        mPaint.setTextSize(v);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /*设置滚动速度*/
    public void setTextSpeed(float speed) {
        // Values below 1 are raised to 1 so the text keeps moving; for example 0.5 becomes 1.
        mSpeed = (speed < 1) ? 1 : speed;
        invalidate();
    }

    /*设置跟随距离*/
    public void setFollowSpace(int space) {
        mFollowSpace = (space < 10) ? 10 : space;
        invalidate();
    }

    /**
     * Any value other than SCROLL_ENDED, including the default 0, selects the follow branch in
     * onDraw.
     */
    public void setScrollType(int scrollType) {
        this.mScrollType = scrollType;
        invalidate();
    }

    /*设置是否滚动*/
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
        invalidate();
    }

    /*是否滚动*/
    public boolean isScroll() {
        return isScroll;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCoordinateX = getWidth();
        mCoordinateX_ = mCoordinateX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        mTextWidth = mPaint.measureText(mText);
        width = measureW(widthMeasureSpec);
        height = measureH(heightMeasureSpec);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        mCoordinateY = getHeight() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        mViewWidth = width;
        mViewHeight = height;
        // Measuring restarts the scroll from the right edge, so a text or size change begins the
        // run again.
        mCoordinateX = width;
        mCoordinateX_ = width;
        setMeasuredDimension(width, height);
    }

    private int measureW(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // Without an exact width the view wraps the text plus padding, capped under AT_MOST;
            // for example 300px of text, 10px padding on each side and a 200px limit give 200.
            size = getPaddingLeft() + (int) mPaint.measureText(mText) + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(size, MeasureSpec.getSize(widthMeasureSpec));
            }
        }
        return size;
    }

    private int measureH(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {  //非精准模式时
            size = getPaddingTop() + (int) mPaint.getTextSize() + getPaddingBottom(); //wrap_content 时文本高度
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If the first copy has fully left on the left, the second copy takes its place and a new
        // second position starts at the right edge; for example, with a text width of 300 and x at
        // -301, x becomes mCoordinateX_.
        if (Math.abs(mCoordinateX) > mTextWidth) {
            if (mCoordinateX < 0) {
                mCoordinateX = mCoordinateX_;
                mCoordinateX_ = getWidth();
            }
        }
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Centers the baseline vertically; for example height 100, ascent -40 and descent 10 give
        // 50 - 10 + 25 = 65.
        mCoordinateY = getHeight() / 2 - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        float x = mCoordinateX;
        canvas.drawText(mText, x, mCoordinateY, mPaint);
        // With scrolling off, the text is drawn once at its current x and no next frame is
        // requested.
        if(!isScroll) {
            return;
        }
        mCoordinateX -= mSpeed;
        if (mScrollType == SCROLL_ENDED) {
            /*滚动到结束*/
            if (Math.abs(mCoordinateX) > mTextWidth) {
                if (mCoordinateX < 0) {
                    mCoordinateX = mViewWidth;
                }
            }
        } else {
            /*文字跟随*/
            if (Math.abs(mCoordinateX) + mFollowSpace > mTextWidth) {
                // The second copy moves only while it is right of -4, and it is drawn only while
                // the first copy's x is negative.
                if (mCoordinateX < 0 && mCoordinateX_ > -4) {
                    canvas.drawText(mText, mCoordinateX_, mCoordinateY, mPaint);
                    mCoordinateX_ -= mSpeed;
                }
            }
        }
        // Requests the next frame every time, so while scrolling the view redraws without pause.
        invalidate();
    }
}
