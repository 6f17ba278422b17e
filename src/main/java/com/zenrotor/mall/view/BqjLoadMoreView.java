/*
 * Gives the adapter library the footer layout and the ids of its loading, failed and end views;
 * the library shows the one that matches the current load-more state.
 */
package com.zenrotor.mall.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.example.baiqiujie.baiqiujie.R;

/**
 * The app's load-more footer: loading, failed (tap to retry) and end-of-list states.
 */
public class BqjLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_bqj_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
