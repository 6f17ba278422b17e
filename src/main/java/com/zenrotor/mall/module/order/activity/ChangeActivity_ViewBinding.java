/*
 * Binds the views of a ChangeActivity layout to the activity's fields and sends clicks from four
 * of them to its single onClick method. The one-argument constructor searches from the window's
 * decor view and hands off to the two-argument constructor. That constructor looks up each
 * required view by id, casts it to the field's type, and for the four clickable views also keeps
 * the view and attaches a debouncing listener. unbind may run once after construction; it clears
 * every field and detaches the four listeners.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private ChangeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the reason row; the other three view
   * fields do the same for the address row and the two buttons.
   */
  private View view2131297261;

  private View view2131297276;

  private View view2131298070;

  private View view2131298073;

  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Searching from the decor view finds any view in the activity's window, not only those inside
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.tv_change_reason, "field 'tvChangeReason'", TextView.class);
    // For a clickable view the lookup is split into findRequiredView and castView, so the raw view
    // can be stored and given a listener; the text names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_change_reason, "field 'llChangeReason' and method 'onClick'");
    target.llChangeReason = Utils.castView(view, R.id.ll_change_reason, "field 'llChangeReason'", LinearLayout.class);
    view2131297261 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share one handler, so onClick must tell them apart by the id of
        // p0; target is final so the anonymous class can capture it.
        target.onClick(p0);
      }
    });
    target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_is_origin_address, "field 'llIsOriginAddress' and method 'onClick'");
    target.llIsOriginAddress = Utils.castView(view, R.id.ll_is_origin_address, "field 'llIsOriginAddress'", LinearLayout.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiverNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_and_phone, "field 'tvReceiverNameAndPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.etChangeDesc = Utils.findRequiredViewAsType(source, R.id.et_change_desc, "field 'etChangeDesc'", EditText.class);
    target.nplChange = Utils.findRequiredViewAsType(source, R.id.npl_change, "field 'nplChange'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_cancel, "field 'tvChangeCancel' and method 'onClick'");
    target.tvChangeCancel = Utils.castView(view, R.id.tv_change_cancel, "field 'tvChangeCancel'", TextView.class);
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_submit, "field 'tvChangeSubmit' and method 'onClick'");
    target.tvChangeSubmit = Utils.castView(view, R.id.tv_change_submit, "field 'tvChangeSubmit'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The yes and no radio buttons are bound as fields only; no click handler is attached to them
    // here.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrderGoods = null;
    target.tvOrderNum = null;
    target.tvTotalMoney = null;
    target.tvChangeCount = null;
    target.tvChangeReason = null;
    target.llChangeReason = null;
    target.tvChangeAddress = null;
    target.llIsOriginAddress = null;
    target.tvReceiverNameAndPhone = null;
    target.tvReceiverAddress = null;
    target.llAddressInfo = null;
    target.etChangeDesc = null;
    target.nplChange = null;
    target.tvChangeCancel = null;
    target.tvChangeSubmit = null;
    target.rbYes = null;
    target.rbNo = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity after unbinding.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
  }
}
