// Stand-in for jwenfeng PullToRefreshLayout (not served): pulling its content down at the top refreshes, pulling up at the bottom loads more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private final int touchSlop;
    private final int triggerHeight;
    private HeadView headView;
    private FooterView footerView;
    private BaseRefreshListener refreshListener;
    private boolean canLoadMore = true;
    private View contentView;
    private int state = IDLE;
    private float downY;
    private int offset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
    }

    public void setHeaderView(HeadView view) {
        if (headView != null) {
            removeView(headView.getView());
        }
        headView = view;
        addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setFooterView(FooterView view) {
        if (footerView != null) {
            removeView(footerView.getView());
        }
        footerView = view;
        addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        refreshListener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            reset();
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
    }

    /** Starts a pull once the finger has moved past the slop where the content cannot scroll further. */
    private boolean startPull(float dy) {
        // No pull can start until setHeaderView or setFooterView is called, because this stub adds
        // no views of its own; the library's layout adds a default header and footer when it is
        // built.
        if (dy > touchSlop && headView != null && (contentView == null || !contentView.canScrollVertically(-1))) {
            state = PULL_DOWN;
            headView.begin();
        } else if (dy < -touchSlop && canLoadMore && footerView != null && (contentView == null || !contentView.canScrollVertically(1))) {
            state = PULL_UP;
            footerView.begin();
        }
        return state != IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startPull(dy);
                }
                if (state == PULL_DOWN) {
                    setOffset((int) Math.min(Math.max(dy, 0) / 2, triggerHeight * 2));
                    headView.progress(offset, triggerHeight);
                } else if (state == PULL_UP) {
                    setOffset((int) Math.min(Math.max(-dy, 0) / 2, triggerHeight * 2));
                    footerView.progress(offset, triggerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (state == PULL_DOWN && offset >= triggerHeight) {
            state = REFRESHING;
            setOffset(triggerHeight);
            headView.loading();
            if (refreshListener != null) {
                refreshListener.refresh();
            }
        } else if (state == PULL_UP && offset >= triggerHeight) {
            state = LOADING;
            setOffset(triggerHeight);
            footerView.loading();
            if (refreshListener != null) {
                refreshListener.loadMore();
            }
        } else if (state == PULL_DOWN || state == PULL_UP) {
            if (state == PULL_DOWN) {
                headView.finishing(offset, triggerHeight);
            } else {
                footerView.finishing(offset, triggerHeight);
            }
            reset();
        }
    }

    /** Opens the header (pulling down) or the footer (pulling up) to the given height and shifts the content by it. */
    private void setOffset(int value) {
        offset = value;
        boolean down = state == PULL_DOWN || state == REFRESHING;
        View view = down ? headView.getView() : footerView.getView();
        view.getLayoutParams().height = value;
        view.requestLayout();
        if (contentView != null) {
            contentView.setTranslationY(down ? value : -value);
        }
    }

    private void reset() {
        if (state != IDLE) {
            // The header or footer snaps shut here, whereas the library's layout animates it back
            // to zero height.
            setOffset(0);
        }
        state = IDLE;
        if (headView != null) {
            headView.normal();
        }
        if (footerView != null) {
            footerView.normal();
        }
    }
}
