/*
 * Assigns the views of SafeguardOrderDetailsActivity's layout to its fields and sends clicks on
 * the logistics row to the activity's onClick. Every lookup is required, so a missing id or a view
 * of the wrong type fails while the binding is constructed. Only rlLogistics gets a listener, and
 * it is kept in rlLogisticsView so unbind can remove it after the target's fields are nulled.
 * unbind works once; calling it again throws IllegalStateException.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class SafeguardOrderDetailsActivity_ViewBinding implements Unbinder {
  private SafeguardOrderDetailsActivity target;

  private View rlLogisticsView;

  @UiThread
  public SafeguardOrderDetailsActivity_ViewBinding(SafeguardOrderDetailsActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeguardOrderDetailsActivity_ViewBinding(final SafeguardOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the view is absent or has
    // another type.
    target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    // Looked up untyped first so the same view can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onClick'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    rlLogisticsView = view;
    // The debouncing listener ignores clicks that follow each other quickly, so a double tap opens
    // the logistics page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSafeguardStatus = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_status, "field 'tvSafeguardStatus'", TextView.class);
    target.tvSafeguardTime = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_time, "field 'tvSafeguardTime'", TextView.class);
    target.tvSafeguardDesc = Utils.findRequiredViewAsType(source, R.id.tv_safeguard_desc, "field 'tvSafeguardDesc'", TextView.class);
    target.llSafeguradInfo = Utils.findRequiredViewAsType(source, R.id.ll_safeguard_info, "field 'llSafeguradInfo'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
    target.rcvOrderReceiverInfo = Utils.findRequiredViewAsType(source, R.id.rcv_order_receiver_info, "field 'rcvOrderReceiverInfo'", RecyclerView.class);
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeguardOrderDetailsActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogistics = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.rlLogistics = null;
    target.tvSafeguardStatus = null;
    target.tvSafeguardTime = null;
    target.tvSafeguardDesc = null;
    target.llSafeguradInfo = null;
    target.tvOrderStatus = null;
    target.rcvOrderGoods = null;
    target.rcvDetailsInfo = null;
    target.rcvOrderReceiverInfo = null;
    target.llOrderDetails = null;

    // The listener captures the activity, so removing it keeps the row from holding the activity
    // once bindings are cleared.
    rlLogisticsView.setOnClickListener(null);
    rlLogisticsView = null;
  }
}
