/*
 * Binds RefundActivity's annotated view fields to views found under a root view, and sends clicks
 * on the reason row, cancel and submit to RefundActivity.onClick. The constructor must run after
 * the layout is inflated so each required lookup finds its view. unbind clears the same fields and
 * listeners and can run only once per binding.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.R;

/**
 * Keeps the target and the three clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View llRefundOrChangeReasonView;

  private View tvRefundCancelView;

  private View tvRefundSubmitView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the search root, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    View view;
    // Clickable views are found first and then cast separately, so the error text can name both
    // the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason' and method 'onClick'");
    target.llRefundOrChangeReason = Utils.castView(view, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason'", LinearLayout.class);
    llRefundOrChangeReasonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReturnDesc = Utils.findRequiredViewAsType(source, R.id.et_return_desc, "field 'etReturnDesc'", EditText.class);
    target.nplRefund = Utils.findRequiredViewAsType(source, R.id.npl_refund, "field 'nplRefund'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_cancel, "field 'tvRefundCancel' and method 'onClick'");
    target.tvRefundCancel = Utils.castView(view, R.id.tv_refund_cancel, "field 'tvRefundCancel'", TextView.class);
    tvRefundCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_submit, "field 'tvRefundSubmit' and method 'onClick'");
    target.tvRefundSubmit = Utils.castView(view, R.id.tv_refund_submit, "field 'tvRefundSubmit'", TextView.class);
    tvRefundSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views.
    target.rcvOrderGoods = null;
    target.tvOrderNum = null;
    target.tvTotalMoney = null;
    target.tvRefundCount = null;
    target.tvRefundAmount = null;
    target.tvRefundReason = null;
    target.llRefundOrChangeReason = null;
    target.etReturnDesc = null;
    target.nplRefund = null;
    target.tvRefundCancel = null;
    target.tvRefundSubmit = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click handlers.
    llRefundOrChangeReasonView.setOnClickListener(null);
    llRefundOrChangeReasonView = null;
    tvRefundCancelView.setOnClickListener(null);
    tvRefundCancelView = null;
    tvRefundSubmitView.setOnClickListener(null);
    tvRefundSubmitView = null;
  }
}
