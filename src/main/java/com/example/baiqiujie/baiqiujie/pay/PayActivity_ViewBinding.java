/*
 * Wires PayActivity to its layout when ButterKnife.bind(this) runs in onCreate. It finds each view
 * by id under the window's decor view, stores it in the matching package-private field, and routes
 * clicks from four of them to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PayActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners.
   */
  private View payGobackView;

  private View payZfbView;

  private View payWeixinrlView;

  private View payBtnView;

  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the whole window, so every id used below must exist in the inflated
    // activity_pay hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id makes ButterKnife throw, with the quoted description in the message.
    // The lookup is done in two steps because the view is needed both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.pay_goback, "field 'payGoback' and method 'onViewClicked'");
    target.payGoback = Utils.castView(view, R.id.pay_goback, "field 'payGoback'", ImageView.class);
    payGobackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main loop, so a quick double tap on one of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are stored as fields only and get no click listener.
    target.payToolbar = Utils.findRequiredViewAsType(source, R.id.pay_toolbar, "field 'payToolbar'", Toolbar.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.paywyImg = Utils.findRequiredViewAsType(source, R.id.paywy_img, "field 'paywyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onViewClicked'");
    target.payZfb = Utils.castView(view, R.id.pay_zfb, "field 'payZfb'", AutoRelativeLayout.class);
    payZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.paywy2Img = Utils.findRequiredViewAsType(source, R.id.paywy2_img, "field 'paywy2Img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_weixinrl, "field 'payWeixinrl' and method 'onViewClicked'");
    target.payWeixinrl = Utils.castView(view, R.id.pay_weixinrl, "field 'payWeixinrl'", AutoRelativeLayout.class);
    payWeixinrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfbCheck = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfbCheck'", ImageView.class);
    target.wechatCheck = Utils.findRequiredViewAsType(source, R.id.wechat_check, "field 'wechatCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payGoback = null;
    target.payToolbar = null;
    target.payPrice = null;
    target.payTime = null;
    target.paywyImg = null;
    target.payZfb = null;
    target.paywy2Img = null;
    target.payWeixinrl = null;
    target.payBtn = null;
    target.zfbCheck = null;
    target.wechatCheck = null;

    // Removing the listeners drops the anonymous classes' references to target.
    payGobackView.setOnClickListener(null);
    payGobackView = null;
    payZfbView.setOnClickListener(null);
    payZfbView = null;
    payWeixinrlView.setOnClickListener(null);
    payWeixinrlView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
