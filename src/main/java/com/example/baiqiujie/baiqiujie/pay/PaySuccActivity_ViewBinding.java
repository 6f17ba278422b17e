/*
 * Wires PaySuccActivity to its layout when ButterKnife.bind(this) runs. It stores the grid and the
 * refresh layout in fields, and routes clicks on the three buttons to onViewClicked through
 * debouncing listeners. unbind clears all of this and may be called only once.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PaySuccActivity_ViewBinding implements Unbinder {
  private PaySuccActivity target;

  private View payscGobackView;

  private View payscBtn1View;

  private View payscBtn2View;

  public PaySuccActivity_ViewBinding(PaySuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccActivity_ViewBinding(final PaySuccActivity target, View source) {
    this.target = target;

    View view;
    target.homeRv2 = Utils.findRequiredViewAsType(source, R.id.home_rv2, "field 'homeRv2'", RecyclerView.class);
    // mRecomCf is bound from the id home_cf.
    target.mRecomCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'mRecomCf'", PullToRefreshLayout.class);
    // The three buttons are used only as click sources and are never stored on target; they are
    // kept here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.paysc_goback, "method 'onViewClicked'");
    payscGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paysc_btn1, "method 'onViewClicked'");
    payscBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paysc_btn2, "method 'onViewClicked'");
    payscBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRv2 = null;
    target.mRecomCf = null;

    // Detaching the listeners drops their references to target, then the view references are
    // cleared.
    payscGobackView.setOnClickListener(null);
    payscGobackView = null;
    payscBtn1View.setOnClickListener(null);
    payscBtn1View = null;
    payscBtn2View.setOnClickListener(null);
    payscBtn2View = null;
  }
}
