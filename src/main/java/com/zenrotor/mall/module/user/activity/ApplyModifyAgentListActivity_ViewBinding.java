/*
 * Connects the shared list layout's RecyclerView and SwipeRefreshLayout to
 * ApplyModifyAgentListActivity's fields, and clears them in unbind. Each lookup throws if its view
 * is missing or of another type.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ApplyModifyAgentListActivity_ViewBinding implements Unbinder {
    private ApplyModifyAgentListActivity target;

    public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyModifyAgentListActivity_ViewBinding(ApplyModifyAgentListActivity target, View source) {
        this.target = target;

        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
        target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyModifyAgentListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of
        // continuing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;
        target.srfCommon = null;
    }
}
