/*
 * Binds views found by resource id to fields of a GoodsClassActivity and routes clicks on five of
 * them to the activity's onClick. The constructor finds each view under a source view, casts it to
 * the field's type and stores it on the activity. Each clickable view gets a
 * DebouncingOnClickListener and is also kept in a private field so unbind can reach it. unbind
 * nulls every field the constructor set, removes those listeners and drops the activity reference,
 * so it works only once per binding.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class GoodsClassActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private GoodsClassActivity target;

    /**
     * These fields keep each view that has a listener, so unbind can detach it. Each is assigned
     * right after its view is found and cast.
     */
    private View view2131296961;

    private View view2131298191;

    private View view2131298176;

    private View view2131297293;

    private View view2131297270;

    /**
     * Searches from the window's decor view, so the activity's content must already be set, or
     * every required lookup below throws.
     */
    public GoodsClassActivity_ViewBinding(GoodsClassActivity target) {

        this(target, target.getWindow().getDecorView());

    }

    public GoodsClassActivity_ViewBinding(final GoodsClassActivity target, View source) {

        this.target = target;

        View view;

        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent under source. A layout without img_search therefore fails here rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");

        // castView checks the found view against ImageView and reports a mismatch using the same
        // id and description.
        target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);

        view2131296961 = view;

        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after the previous one. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                // The clicked view v is passed through unchanged. It is the only thing that tells
                // the five sources apart in the shared onClick.
                target.onClick(v);

            }

        });

        view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'tvSynthesis' and method 'onClick'");

        target.tvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'tvSynthesis'", TextView.class);

        view2131298191 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");

        target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);

        view2131298176 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        // tvPrice and imgPrice are bound for access only, and no listener is attached to them.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");

        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);

        view2131297293 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);

        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");

        target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);

        view2131297270 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onClick(v);

            }

        });

        // The list, refresh layout, drop-down and mask get no listeners, so unbind only nulls
        // them.
        target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);

        target.rcvGoodsClass = Utils.findRequiredViewAsType(source, R.id.rcv_goods_class, "field 'rcvGoodsClass'", RecyclerView.class);

        target.srfGoodsClass = Utils.findRequiredViewAsType(source, R.id.srf_goods_class, "field 'srfGoodsClass'", SwipeRefreshLayout.class);

        // viewMask is a plain View, so no cast step is needed.
        target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");

    }

    @Override

    public void unbind() {

        GoodsClassActivity target = this.target;

        // The first call cleared target, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulls every field assigned in the constructor, so the activity stops holding these views
        // after unbind.
        target.imgSearch = null;

        target.tvSynthesis = null;

        target.tvSales = null;

        target.tvPrice = null;

        target.imgPrice = null;

        target.llPrice = null;

        target.tvFilter = null;

        target.imgFilter = null;

        target.llFilter = null;

        target.llDropDown = null;

        target.rcvGoodsClass = null;

        target.srfGoodsClass = null;

        target.viewMask = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture the activity as target, so leaving them attached would keep it reachable from
        // the views.
        view2131296961.setOnClickListener(null);

        view2131296961 = null;

        view2131298191.setOnClickListener(null);

        view2131298191 = null;

        view2131298176.setOnClickListener(null);

        view2131298176 = null;

        view2131297293.setOnClickListener(null);

        view2131297293 = null;

        view2131297270.setOnClickListener(null);

        view2131297270 = null;

    }

}
