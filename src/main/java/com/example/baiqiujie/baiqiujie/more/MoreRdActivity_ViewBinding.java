/*
 * Connects MoreRdActivity's view fields to the views in its layout and routes clicks on the back
 * image to onViewClicked. ButterKnife.bind creates it, and unbind reverses the wiring. Each lookup
 * is for a required view, so a missing id makes construction throw.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MoreRdActivity_ViewBinding implements Unbinder {
  private MoreRdActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View morerdGobackView;

  public MoreRdActivity_ViewBinding(MoreRdActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MoreRdActivity_ViewBinding(final MoreRdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.morerd_goback, "field 'morerdGoback' and method 'onViewClicked'");
    target.morerdGoback = Utils.castView(view, R.id.morerd_goback, "field 'morerdGoback'", ImageView.class);
    morerdGobackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.morerdToolbar = Utils.findRequiredViewAsType(source, R.id.morerd_toolbar, "field 'morerdToolbar'", Toolbar.class);
    target.morerdRv = Utils.findRequiredViewAsType(source, R.id.morerd_rv, "field 'morerdRv'", RecyclerView.class);
    target.morerdfrEmptyrl = Utils.findRequiredViewAsType(source, R.id.morerdfr_emptyrl, "field 'morerdfrEmptyrl'", AutoRelativeLayout.class);
    target.morerdCf = Utils.findRequiredViewAsType(source, R.id.morerd_cf, "field 'morerdCf'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreRdActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.morerdGoback = null;
    target.morerdToolbar = null;
    target.morerdRv = null;
    target.morerdfrEmptyrl = null;
    target.morerdCf = null;

    // Clearing the listener drops the listener's reference to the activity.
    morerdGobackView.setOnClickListener(null);
    morerdGobackView = null;
  }
}
