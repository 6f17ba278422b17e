/*
 * Fills a FouceActivity's view fields from its inflated layout and sends back-button clicks to the
 * activity's onViewClicked. unbind undoes both and is meant to run once. After unbind the fields
 * are null and the listener is removed.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FouceActivity_ViewBinding implements Unbinder {
  private FouceActivity target;

  private View fouceGobackView;

  public FouceActivity_ViewBinding(FouceActivity target) {
    // Without an explicit source view, lookups search the activity's whole decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FouceActivity_ViewBinding(final FouceActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.fouce_goback, "field 'fouceGoback' and method 'onViewClicked'");
    target.fouceGoback = Utils.castView(view, R.id.fouce_goback, "field 'fouceGoback'", ImageView.class);
    // Kept only so unbind can detach the click listener from this exact view.
    fouceGobackView = view;
    // The debouncing listener ignores further clicks that arrive before its reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fouceToolbar = Utils.findRequiredViewAsType(source, R.id.fouce_toolbar, "field 'fouceToolbar'", Toolbar.class);
    target.fouceRv = Utils.findRequiredViewAsType(source, R.id.fouce_rv, "field 'fouceRv'", RecyclerView.class);
    target.fouceCf = Utils.findRequiredViewAsType(source, R.id.fouce_cf, "field 'fouceCf'", PullToRefreshLayout.class);
    target.fouceTv1 = Utils.findRequiredViewAsType(source, R.id.fouce_tv1, "field 'fouceTv1'", TextView.class);
    target.fouceEmptyrl = Utils.findRequiredViewAsType(source, R.id.fouce_emptyrl, "field 'fouceEmptyrl'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FouceActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fouceGoback = null;
    target.fouceToolbar = null;
    target.fouceRv = null;
    target.fouceCf = null;
    target.fouceTv1 = null;
    target.fouceEmptyrl = null;

    fouceGobackView.setOnClickListener(null);
    fouceGobackView = null;
  }
}
