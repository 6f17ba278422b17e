/*
 * Attaches MessageActivity's recycler view, refresh layout and all-read text view from a root
 * view, and sends debounced clicks on the text view to the activity's no-argument onClick. The
 * text view is also kept in view2131298056 so that unbind can remove its click listener. unbind
 * clears the three activity fields and that listener; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View view2131298056;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // The decor view is the root, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.rcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'rcvMessage'", RecyclerView.class);
        target.srfMessage = Utils.findRequiredViewAsType(source, R.id.srf_message, "field 'srfMessage'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_read, "field 'tvAllRead' and method 'onClick'");
        target.tvAllRead = Utils.castView(view, R.id.tv_all_read, "field 'tvAllRead'", TextView.class);
        view2131298056 = view;
        // The clicked view is not passed on, since the activity's onClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvMessage = null;
        target.srfMessage = null;
        target.tvAllRead = null;

        view2131298056.setOnClickListener(null);
        view2131298056 = null;
    }
}
