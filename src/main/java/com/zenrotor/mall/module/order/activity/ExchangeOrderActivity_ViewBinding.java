/*
 * Binds the list, search icon and swipe-refresh layout of the return and exchange screen to
 * ExchangeOrderActivity's fields, searching from the window's decor view when given only the
 * activity. No click listeners are attached here, since the activity sets its own. unbind clears
 * the three fields and throws if called a second time.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
  private ExchangeOrderActivity target;

  public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderActivity_ViewBinding(ExchangeOrderActivity target, View source) {
    this.target = target;

    target.ordreturnRv = Utils.findRequiredViewAsType(source, R.id.ordreturn_rv, "field 'ordreturnRv'", RecyclerView.class);
    target.orderSearch = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'orderSearch'", ImageView.class);
    target.ordreturnCf = Utils.findRequiredViewAsType(source, R.id.ordreturn_cf, "field 'ordreturnCf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordreturnRv = null;
    target.orderSearch = null;
    target.ordreturnCf = null;
  }
}
