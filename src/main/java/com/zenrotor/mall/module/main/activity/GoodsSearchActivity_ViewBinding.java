/*
 * Connects GoodsSearchActivity to its layout: each view is looked up by id and stored in the
 * activity's fields, and the back icon, the search text and the clear-history icon get debounced
 * click listeners. The back and search views both call onClick(View), which tells them apart by
 * id, while the clear icon calls the no-argument onClick. unbind reverses all of this and may run
 * only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
    private GoodsSearchActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners after the activity fields
     * are cleared.
     */
    private View viewImgSerachBack;
    private View viewTvSearch;
    private View viewImgClearHistory;

    @UiThread
    public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
        // Binding against the window's decor view lets lookups reach every view of the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field and
        // method from the given text, so a layout change shows up at binding time.
        view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
        target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
        viewImgSerachBack = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one already
        // accepted, so a fast double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
        target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
        target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_clear_history, "field 'imgClearHistory' and method 'onClick'");
        target.imgClearHistory = Utils.castView(view, R.id.img_clear_history, "field 'imgClearHistory'", ImageView.class);
        viewImgClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.llHistoryRecord = Utils.findRequiredViewAsType(source, R.id.ll_history_record, "field 'llHistoryRecord'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSerachBack = null;
        target.etSerachKeyword = null;
        target.tvSearch = null;
        target.searchToolbar = null;
        target.rcySeach = null;
        target.swrSearch = null;
        target.imgClearHistory = null;
        target.flowlayout = null;
        target.llHistoryRecord = null;

        // Listeners are removed so the views no longer hold references to the activity through the
        // anonymous classes.
        viewImgSerachBack.setOnClickListener(null);
        viewImgSerachBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewImgClearHistory.setOnClickListener(null);
        viewImgClearHistory = null;
    }
}
