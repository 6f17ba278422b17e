/*
 * Connects PaySuccessActivity to its layout: it looks up each required view by id, stores it in
 * the activity's matching field, and gives the back icon and both buttons click listeners that
 * forward to onViewClicked. unbind undoes all of it, clearing the fields and detaching the three
 * listeners, and works only once per binding.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The three clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View view2131297547;

  private View view2131297545;

  private View view2131297546;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent,
    // rather than binding null.
    view = Utils.findRequiredView(source, R.id.paysc_goback, "field 'payscGoback' and method 'onViewClicked'");
    target.payscGoback = Utils.castView(view, R.id.paysc_goback, "field 'payscGoback'", ImageView.class);
    view2131297547 = view;
    // The debouncing listener ignores further clicks until the main thread has run once after an
    // accepted click, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payscToolbar = Utils.findRequiredViewAsType(source, R.id.paysc_toolbar, "field 'payscToolbar'", Toolbar.class);
    target.payscImg = Utils.findRequiredViewAsType(source, R.id.paysc_img, "field 'payscImg'", ImageView.class);
    target.payscT1 = Utils.findRequiredViewAsType(source, R.id.paysc_t1, "field 'payscT1'", TextView.class);
    target.payscT2 = Utils.findRequiredViewAsType(source, R.id.paysc_t2, "field 'payscT2'", TextView.class);
    target.payscT3 = Utils.findRequiredViewAsType(source, R.id.paysc_t3, "field 'payscT3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paysc_btn1, "field 'payscBtn1' and method 'onViewClicked'");
    target.payscBtn1 = Utils.castView(view, R.id.paysc_btn1, "field 'payscBtn1'", Button.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paysc_btn2, "field 'payscBtn2' and method 'onViewClicked'");
    target.payscBtn2 = Utils.castView(view, R.id.paysc_btn2, "field 'payscBtn2'", Button.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payscTitle = Utils.findRequiredViewAsType(source, R.id.paysc_title, "field 'payscTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any repeat call is caught by the check above.
    this.target = null;

    target.payscGoback = null;
    target.payscToolbar = null;
    target.payscImg = null;
    target.payscT1 = null;
    target.payscT2 = null;
    target.payscT3 = null;
    target.payscBtn1 = null;
    target.payscBtn2 = null;
    target.payscTitle = null;

    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
  }
}
