/*
 * Connects the activity's view fields to the views with matching ids in a root view, and sends
 * back-arrow taps to onViewClicked. ButterKnife.bind in the activity creates this object through
 * the one-argument constructor, which uses the window's decor view as the root. unbind reverses
 * the work: it nulls every field and detaches the click listener. It may be called only once.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class JjFxsActivity_ViewBinding implements Unbinder {
    private JjFxsActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View jjfxsGobackView;

    @UiThread
    public JjFxsActivity_ViewBinding(JjFxsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JjFxsActivity_ViewBinding(final JjFxsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the root view. The description text
        // only appears in that error message.
        view = Utils.findRequiredView(source, R.id.jjfxs_goback, "field 'jjfxsGoback' and method 'onViewClicked'");
        target.jjfxsGoback = Utils.castView(view, R.id.jjfxs_goback, "field 'jjfxsGoback'", ImageView.class);
        jjfxsGobackView = view;
        // ButterKnife's debouncing listener ignores repeated taps that arrive before the previous
        // click has been dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each lookup both finds and casts the view, and fails right away if the view is missing
        // or of another type.
        target.jjfxsToolbar = Utils.findRequiredViewAsType(source, R.id.jjfxs_toolbar, "field 'jjfxsToolbar'", Toolbar.class);
        target.jjfxsTv1 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv1, "field 'jjfxsTv1'", TextView.class);
        target.jjfxsTv2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv2, "field 'jjfxsTv2'", TextView.class);
        target.jjfxsTv3 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv3, "field 'jjfxsTv3'", TextView.class);
        target.jjfxsRl1 = Utils.findRequiredViewAsType(source, R.id.jjfxs_rl1, "field 'jjfxsRl1'", AutoRelativeLayout.class);
        target.jjfxsXian = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian, "field 'jjfxsXian'", TextView.class);
        target.jjfxsTv4 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv4, "field 'jjfxsTv4'", TextView.class);
        target.jjfxsTv5 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv5, "field 'jjfxsTv5'", TextView.class);
        target.jjfxsXian2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian2, "field 'jjfxsXian2'", TextView.class);
        target.jjfxsTv6 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv6, "field 'jjfxsTv6'", TextView.class);
        target.jjfxsTv7 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv7, "field 'jjfxsTv7'", TextView.class);
        target.jjfxsXian3 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian3, "field 'jjfxsXian3'", TextView.class);
        target.jjfxsTv8 = Utils.findRequiredViewAsType(source, R.id.jjfxs_tv8, "field 'jjfxsTv8'", TextView.class);
        target.jjfxsRl2 = Utils.findRequiredViewAsType(source, R.id.jjfxs_rl2, "field 'jjfxsRl2'", AutoRelativeLayout.class);
        target.jjfxsXian4 = Utils.findRequiredViewAsType(source, R.id.jjfxs_xian4, "field 'jjfxsXian4'", TextView.class);
        target.jjfxsTime = Utils.findRequiredViewAsType(source, R.id.jjfxs_time, "field 'jjfxsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JjFxsActivity target = this.target;
        // A second call finds target already null and throws, so bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind detectable, even before the fields
        // below are nulled.
        this.target = null;

        target.jjfxsGoback = null;
        target.jjfxsToolbar = null;
        target.jjfxsTv1 = null;
        target.jjfxsTv2 = null;
        target.jjfxsTv3 = null;
        target.jjfxsRl1 = null;
        target.jjfxsXian = null;
        target.jjfxsTv4 = null;
        target.jjfxsTv5 = null;
        target.jjfxsXian2 = null;
        target.jjfxsTv6 = null;
        target.jjfxsTv7 = null;
        target.jjfxsXian3 = null;
        target.jjfxsTv8 = null;
        target.jjfxsRl2 = null;
        target.jjfxsXian4 = null;
        target.jjfxsTime = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        jjfxsGobackView.setOnClickListener(null);
        jjfxsGobackView = null;
    }
}
