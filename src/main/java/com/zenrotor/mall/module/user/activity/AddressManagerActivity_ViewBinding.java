/*
 * Connects the address-manager screen's views to fields on AddressManagerActivity, and sends taps
 * on four of them to its onClick. The constructor finds each view under the source root and stores
 * it on the activity. It also keeps the four clickable views in fields of its own, so unbind can
 * later remove their listeners. unbind clears everything the constructor set, and it works only
 * once per binding.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here is how unbind detects that
     * it is being called a second time.
     */
    private AddressManagerActivity target;

    /**
     * These four fields each hold a view that got a click listener in the constructor. They are
     * kept only so unbind can remove those listeners, and each is null after unbind.
     */
    private View view2131298119;
    private View view2131297256;
    private View view2131298052;
    private View view2131298082;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        // Searches from the window's decor view, so the activity's content has to be in place
        // before this runs. Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not under source or if the view is not of the
        // given class. The quoted text only names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        // A view that also gets a click handler is looked up untyped first. The same reference can
        // then be cast into the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
        target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
        view2131298119 = view;
        // All four clickable views call the same target.onClick and pass the tapped view, so the
        // handler has to tell them apart by id. The debouncing listener ignores clicks that come
        // in quick succession until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAddressSearch = Utils.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_search, "field 'llAddressSearch' and method 'onClick'");
        target.llAddressSearch = Utils.castView(view, R.id.ll_address_search, "field 'llAddressSearch'", LinearLayout.class);
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvAddressList = Utils.findRequiredViewAsType(source, R.id.rcv_address_list, "field 'rcvAddressList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress' and method 'onClick'");
        target.tvAddNewAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
        view2131298052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131298082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlAddressManager = Utils.findRequiredViewAsType(source, R.id.rl_address_manager, "field 'rlAddressManager'", RelativeLayout.class);
        target.srfAddressList = Utils.findRequiredViewAsType(source, R.id.srf_address_list, "field 'srfAddressList'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        // After the first unbind, target is null, so a repeated call fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so the activity holds none of these views
        // afterwards.
        target.tvTitle = null;
        target.toolBar = null;
        target.tvManager = null;
        target.etAddressSearch = null;
        target.tvSearch = null;
        target.llAddressSearch = null;
        target.rcvAddressList = null;
        target.tvAddNewAddress = null;
        target.cbCheckAll = null;
        target.tvDelete = null;
        target.rlAddressManager = null;
        target.srfAddressList = null;

        // The listeners are removed before the references are dropped, because each anonymous
        // listener captures target, and the views may outlive this binding.
        view2131298119.setOnClickListener(null);
        view2131298119 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131298052.setOnClickListener(null);
        view2131298052 = null;
        view2131298082.setOnClickListener(null);
        view2131298082 = null;
    }
}
