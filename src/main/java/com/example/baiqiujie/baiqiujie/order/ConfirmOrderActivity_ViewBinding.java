/*
 * Binds the views of the order-confirmation layout to the fields of a ConfirmOrderActivity and
 * routes clicks on seven of them to its onViewClicked(View) method. The one-argument constructor
 * searches the window's decor view; the two-argument constructor looks up each id in source,
 * checks its type and assigns the activity field. Views that get a listener are also kept in
 * private fields so unbind can detach them later. unbind nulls the target first, then every bound
 * field, then removes the listeners; a second call throws IllegalStateException.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which also makes it the marker
   * that the bindings were already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Raw view kept apart from the activity field so unbind can still remove its listener after the
   * activity field has been nulled.
   */
  private View confirmoGobackView;

  /**
   * Same role as confirmoGobackView, for the five clickable AutoRelativeLayout rows below.
   */
  private View confirmoWyrl1View;

  private View confirmoWyrl2View;

  private View confirmoWyrl3View;

  private View confirmoWyrl4View;

  private View confirmoWyrl5View;

  /**
   * Kept for the confirm button, the last of the seven views whose listeners unbind detaches.
   */
  private View confirmoBtnView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds ButterKnife's error message, which is thrown if source has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.confirmo_goback, "field 'confirmoGoback' and method 'onViewClicked'");
    // castView checks the found view is an ImageView before assigning it, so a layout change to
    // another widget type fails here at bind time.
    target.confirmoGoback = Utils.castView(view, R.id.confirmo_goback, "field 'confirmoGoback'", ImageView.class);
    confirmoGobackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so this one activity method must tell the seven
        // views apart, for example by id.
        target.onViewClicked(v);
      }
    });
    // Views with no listener use the combined find-and-cast call and are not kept here, since
    // unbind has nothing to detach from them.
    target.confirmoToolbar = Utils.findRequiredViewAsType(source, R.id.confirmo_toolbar, "field 'confirmoToolbar'", Toolbar.class);
    target.confirmoWyimg = Utils.findRequiredViewAsType(source, R.id.confirmo_wyimg, "field 'confirmoWyimg'", ImageView.class);
    target.confirmoName = Utils.findRequiredViewAsType(source, R.id.confirmo_name, "field 'confirmoName'", TextView.class);
    target.confirmoPhone = Utils.findRequiredViewAsType(source, R.id.confirmo_phone, "field 'confirmoPhone'", TextView.class);
    target.confirmoDizhi = Utils.findRequiredViewAsType(source, R.id.confirmo_dizhi, "field 'confirmoDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl1, "field 'confirmoWyrl1' and method 'onViewClicked'");
    target.confirmoWyrl1 = Utils.castView(view, R.id.confirmo_wyrl1, "field 'confirmoWyrl1'", AutoRelativeLayout.class);
    confirmoWyrl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoRv = Utils.findRequiredViewAsType(source, R.id.confirmo_rv, "field 'confirmoRv'", RecyclerView.class);
    target.confirmoWytv2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv2, "field 'confirmoWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl2, "field 'confirmoWyrl2' and method 'onViewClicked'");
    target.confirmoWyrl2 = Utils.castView(view, R.id.confirmo_wyrl2, "field 'confirmoWyrl2'", AutoRelativeLayout.class);
    confirmoWyrl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoWytv3 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv3, "field 'confirmoWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl3, "field 'confirmoWyrl3' and method 'onViewClicked'");
    target.confirmoWyrl3 = Utils.castView(view, R.id.confirmo_wyrl3, "field 'confirmoWyrl3'", AutoRelativeLayout.class);
    confirmoWyrl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike its sibling wytv fields this one must be an EditText, so the activity field and the
    // layout widget have to keep that type.
    target.confirmoWytv4 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv4, "field 'confirmoWytv4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl4, "field 'confirmoWyrl4' and method 'onViewClicked'");
    target.confirmoWyrl4 = Utils.castView(view, R.id.confirmo_wyrl4, "field 'confirmoWyrl4'", AutoRelativeLayout.class);
    confirmoWyrl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoWytv5 = Utils.findRequiredViewAsType(source, R.id.confirmo_wytv5, "field 'confirmoWytv5'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    // Same find, cast, store and listen pattern as the other clickable rows; only the id and field
    // differ.
    view = Utils.findRequiredView(source, R.id.confirmo_wyrl5, "field 'confirmoWyrl5' and method 'onViewClicked'");
    target.confirmoWyrl5 = Utils.castView(view, R.id.confirmo_wyrl5, "field 'confirmoWyrl5'", AutoRelativeLayout.class);
    confirmoWyrl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoPrice = Utils.findRequiredViewAsType(source, R.id.confirmo_price, "field 'confirmoPrice'", TextView.class);
    target.confirmoWygongji = Utils.findRequiredViewAsType(source, R.id.confirmo_wygongji, "field 'confirmoWygongji'", TextView.class);
    target.confirmoCount = Utils.findRequiredViewAsType(source, R.id.confirmo_count, "field 'confirmoCount'", TextView.class);
    // The confirm button is bound as a Button and shares the same onViewClicked(View) entry point
    // as the rows.
    view = Utils.findRequiredView(source, R.id.confirmo_btn, "field 'confirmoBtn' and method 'onViewClicked'");
    target.confirmoBtn = Utils.castView(view, R.id.confirmo_btn, "field 'confirmoBtn'", Button.class);
    confirmoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirmoZongji = Utils.findRequiredViewAsType(source, R.id.confirmo_zongji, "field 'confirmoZongji'", TextView.class);
    target.confirmoZanwu = Utils.findRequiredViewAsType(source, R.id.confirmo_zanwu, "field 'confirmoZanwu'", TextView.class);
    target.confirmoWygoback = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback, "field 'confirmoWygoback'", ImageView.class);
    target.confirmoWygoback2 = Utils.findRequiredViewAsType(source, R.id.confirmo_wygoback2, "field 'confirmoWygoback2'", ImageView.class);
    target.confirmoBottomRl = Utils.findRequiredViewAsType(source, R.id.confirmo_bottom_rl, "field 'confirmoBottomRl'", AutoRelativeLayout.class);
    target.confirmoGege = Utils.findRequiredViewAsType(source, R.id.confirmo_gege, "field 'confirmoGege'", TextView.class);
    target.confirmoWygobackfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wygobackfxs, "field 'confirmoWygobackfxs'", ImageView.class);
    target.confirmoWytvfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wytvfxs, "field 'confirmoWytvfxs'", TextView.class);
    target.confirmoWyrfxs = Utils.findRequiredViewAsType(source, R.id.confirmo_wyrfxs, "field 'confirmoWyrfxs'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    ConfirmOrderActivity target = this.target;
    // Guards against calling unbind twice: after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity holds no views after unbind; code that reads
    // one of them afterwards gets null.
    target.confirmoGoback = null;
    target.confirmoToolbar = null;
    target.confirmoWyimg = null;
    target.confirmoName = null;
    target.confirmoPhone = null;
    target.confirmoDizhi = null;
    target.confirmoWyrl1 = null;
    target.confirmoRv = null;
    target.confirmoWytv2 = null;
    target.confirmoWyrl2 = null;
    target.confirmoWytv3 = null;
    target.confirmoWyrl3 = null;
    target.confirmoWytv4 = null;
    target.confirmoWyrl4 = null;
    target.confirmoWytv5 = null;
    target.tvDiscountAmount = null;
    target.confirmoWyrl5 = null;
    target.confirmoPrice = null;
    target.confirmoWygongji = null;
    target.confirmoCount = null;
    target.confirmoBtn = null;
    target.confirmoZongji = null;
    target.confirmoZanwu = null;
    target.confirmoWygoback = null;
    target.confirmoWygoback2 = null;
    target.confirmoBottomRl = null;
    target.confirmoGege = null;
    target.confirmoWygobackfxs = null;
    target.confirmoWytvfxs = null;
    target.confirmoWyrfxs = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, so the
    // views no longer keep the activity reachable.
    confirmoGobackView.setOnClickListener(null);
    confirmoGobackView = null;
    confirmoWyrl1View.setOnClickListener(null);
    confirmoWyrl1View = null;
    confirmoWyrl2View.setOnClickListener(null);
    confirmoWyrl2View = null;
    confirmoWyrl3View.setOnClickListener(null);
    confirmoWyrl3View = null;
    confirmoWyrl4View.setOnClickListener(null);
    confirmoWyrl4View = null;
    confirmoWyrl5View.setOnClickListener(null);
    confirmoWyrl5View = null;
    confirmoBtnView.setOnClickListener(null);
    confirmoBtnView = null;
  }
}
