/*
 * Looks up InviteListActivity's recycler view, scroll view and refresh layout under a root view
 * and assigns them to its fields; none of them gets a click handler. The one-argument constructor
 * uses the activity window's decor view as the root. unbind clears the three fields and works only
 * once, throwing IllegalStateException on a second call.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.view.LockableNestedScrollView;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.example.baiqiujie.baiqiujie.R;

public class InviteListActivity_ViewBinding implements Unbinder {
    private InviteListActivity target;

    @UiThread
    public InviteListActivity_ViewBinding(InviteListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view is not
        // of the given class.
        target.rcvInviteFriendList = Utils.findRequiredViewAsType(source, R.id.rcv_invite_friend_list, "field 'rcvInviteFriendList'", NoConflictRecyclerView.class);
        target.nsInviteList = Utils.findRequiredViewAsType(source, R.id.ns_invite_list, "field 'nsInviteList'", LockableNestedScrollView.class);
        target.srfInviteList = Utils.findRequiredViewAsType(source, R.id.srf_invite_list, "field 'srfInviteList'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvInviteFriendList = null;
        target.nsInviteList = null;
        target.srfInviteList = null;
    }
}
