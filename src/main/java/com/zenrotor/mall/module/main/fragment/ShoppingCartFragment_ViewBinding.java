/*
 * Binds the eight views of ShoppingCartFragment's layout to its package-private fields with
 * ButterKnife. It also routes clicks on the clear icon, the check-all icon and the submit button
 * to the fragment's onClick. unbind nulls those fields and detaches the three listeners, and it
 * can succeed only once per binding.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    /**
     * Kept so unbind can remove each click listener after the fragment's own fields have been
     * nulled.
     */
    private View imgClearShoppingCartView;
    private View imgCheckAllView;
    private View btnSubmitOrderView;

    /**
     * Every lookup is required. A layout missing one of these ids, or holding a different widget
     * type under it, makes the constructor throw with the quoted field description.
     */
    public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_clear_shopping_cart, "field 'imgClearShoppingCart' and method 'onClick'");
        target.imgClearShoppingCart = Utils.castView(view, R.id.img_clear_shopping_cart, "field 'imgClearShoppingCart'", ImageView.class);
        imgClearShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, swipe layout and footer container get no listener here. Their behaviour is
        // wired in the fragment and its adapter.
        target.elvShoppingCart = Utils.findRequiredViewAsType(source, R.id.elv_shopping_cart, "field 'elvShoppingCart'", ExpandableListView.class);
        target.swrShoppingCart = Utils.findRequiredViewAsType(source, R.id.swr_shopping_cart, "field 'swrShoppingCart'", SwipeRefreshLayout.class);
        target.llEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopping_cart, "field 'llEmptyShoppingCart'", LinearLayout.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_check_all, "field 'imgCheckAll' and method 'onClick'");
        target.imgCheckAll = Utils.castView(view, R.id.img_check_all, "field 'imgCheckAll'", ImageView.class);
        imgCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onClick'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        btnSubmitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartFragment target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClearShoppingCart = null;
        target.elvShoppingCart = null;
        target.swrShoppingCart = null;
        target.llEmptyShoppingCart = null;
        target.llCheckAll = null;
        target.imgCheckAll = null;
        target.tvTotalMoney = null;
        target.btnSubmitOrder = null;

        // Detaching each listener releases the fragment, which the anonymous listeners hold
        // through the constructor's target parameter.
        imgClearShoppingCartView.setOnClickListener(null);
        imgClearShoppingCartView = null;
        imgCheckAllView.setOnClickListener(null);
        imgCheckAllView = null;
        btnSubmitOrderView.setOnClickListener(null);
        btnSubmitOrderView = null;
    }
}
