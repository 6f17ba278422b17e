/*
 * ButterKnife-style binding that assigns the activity's RecyclerView and SwipeRefreshLayout fields
 * from views found by id, and nulls them again on unbind.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
    private WithDrawDetailsActivity target;

    @UiThread
    public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
        // The window's decor view is the default search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails when the id is absent or the view has another
        // type.
        target.rcvWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_details_list, "field 'rcvWithDrawDetailsList'", RecyclerView.class);
        target.srfWithDrawDetailsList = Utils.findRequiredViewAsType(source, R.id.srf_with_draw_details_list, "field 'srfWithDrawDetailsList'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithDrawDetailsActivity target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvWithDrawDetailsList = null;
        target.srfWithDrawDetailsList = null;
    }
}
