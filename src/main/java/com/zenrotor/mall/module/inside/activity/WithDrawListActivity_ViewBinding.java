/*
 * ButterKnife-style binding that assigns the tab layout and ViewPager fields of
 * WithDrawListActivity from views found by id, and clears them on unbind.
 */
package com.zenrotor.mall.module.inside.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.R;

public class WithDrawListActivity_ViewBinding implements Unbinder {
    private WithDrawListActivity target;

    @UiThread
    public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
        // The decor view is used as the search root, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
        this.target = target;

        // Fails at bind time if either id is missing or has a different view type.
        target.tabWithDrawList = Utils.findRequiredViewAsType(source, R.id.tab_with_draw_list, "field 'tabWithDrawList'", XTabLayout.class);
        target.vpWithDraw = Utils.findRequiredViewAsType(source, R.id.vp_with_draw, "field 'vpWithDraw'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WithDrawListActivity target = this.target;
        // Guards against a second unbind; the target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabWithDrawList = null;
        target.vpWithDraw = null;
    }
}
