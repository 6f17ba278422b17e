/*
 * Attaches the views of InviteFriendsActivity's layout to its fields, routes clicks on four of
 * them to its onClick, and undoes this in unbind. The one-argument constructor searches under the
 * activity window's decor view; the two-argument one searches under any given root. Each clickable
 * view is also kept in a field of this class, so unbind can remove its listener after the
 * activity's fields are cleared. unbind works once; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View view2131298104;

    private View view2131297309;

    private View view2131297300;

    private View view2131297307;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.tv_invite_list, "field 'tvInviteList' and method 'onClick'");
        target.tvInviteList = Utils.castView(view, R.id.tv_invite_list, "field 'tvInviteList'", TextView.class);
        view2131298104 = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not
        // trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_link, "field 'llShareLink' and method 'onClick'");
        target.llShareLink = Utils.castView(view, R.id.ll_share_link, "field 'llShareLink'", LinearLayout.class);
        view2131297309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_image, "field 'llSaveImage' and method 'onClick'");
        target.llSaveImage = Utils.castView(view, R.id.ll_save_image, "field 'llSaveImage'", LinearLayout.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_banner, "field 'llShareBanner' and method 'onClick'");
        target.llShareBanner = Utils.castView(view, R.id.ll_share_banner, "field 'llShareBanner'", LinearLayout.class);
        view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView gets no click handler, so it is only looked up and cast to its type.
        target.rcvInviteBanner = Utils.findRequiredViewAsType(source, R.id.rcv_invite_banner, "field 'rcvInviteBanner'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // Clearing target below makes this check fail on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here stops this object from keeping a reference to the activity after
        // unbinding.
        this.target = null;

        target.tvInviteList = null;
        target.llShareLink = null;
        target.llSaveImage = null;
        target.llShareBanner = null;
        target.rcvInviteBanner = null;

        // Detaching the listeners drops their references to the activity held through target.
        view2131298104.setOnClickListener(null);
        view2131298104 = null;
        view2131297309.setOnClickListener(null);
        view2131297309 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
    }
}
