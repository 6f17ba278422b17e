/*
 * Connects Inside_TxActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and assigns it. The five clickable views get a debouncing listener
 * that forwards to onViewClicked, and are also kept in fields so unbind can later null the
 * activity's view fields and detach those listeners.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class Inside_TxActivity_ViewBinding implements Unbinder {
  private Inside_TxActivity target;

  /**
   * Kept only so unbind can remove the click listeners; views without click handlers are not
   * stored here.
   */
  private View gobackClickView;
  private View serviceClickView;
  private View btnClickView;
  private View ggzhClickView;
  private View helpClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public Inside_TxActivity_ViewBinding(Inside_TxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Inside_TxActivity_ViewBinding(final Inside_TxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the handler in that error.
    view = Utils.findRequiredView(source, R.id.insidetx_goback, "field 'insidetxGoback' and method 'onViewClicked'");
    // castView checks the found view against the declared class and fails with the field name if
    // the types differ.
    target.insidetxGoback = Utils.castView(view, R.id.insidetx_goback, "field 'insidetxGoback'", ImageView.class);
    gobackClickView = view;
    // DebouncingOnClickListener collapses near-simultaneous clicks, so a double tap on submit
    // opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.insidetxToolbar = Utils.findRequiredViewAsType(source, R.id.insidetx_toolbar, "field 'insidetxToolbar'", Toolbar.class);
    target.insidetxTv = Utils.findRequiredViewAsType(source, R.id.insidetx_tv, "field 'insidetxTv'", TextView.class);
    target.insidetxSma1 = Utils.findRequiredViewAsType(source, R.id.insidetx_sma1, "field 'insidetxSma1'", AutoRelativeLayout.class);
    target.insidetxWyimg = Utils.findRequiredViewAsType(source, R.id.insidetx_wyimg, "field 'insidetxWyimg'", ImageView.class);
    target.insidetxWytv2 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv2, "field 'insidetxWytv2'", TextView.class);
    target.insidetxPhone = Utils.findRequiredViewAsType(source, R.id.insidetx_phone, "field 'insidetxPhone'", TextView.class);
    target.insidetxWytv3 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv3, "field 'insidetxWytv3'", TextView.class);
    target.insidetxPrice = Utils.findRequiredViewAsType(source, R.id.insidetx_price, "field 'insidetxPrice'", TextView.class);
    target.insidetxWytv4 = Utils.findRequiredViewAsType(source, R.id.insidetx_wytv4, "field 'insidetxWytv4'", TextView.class);
    target.insidetxSjprice = Utils.findRequiredViewAsType(source, R.id.insidetx_sjprice, "field 'insidetxSjprice'", TextView.class);
    target.insidetxSma2 = Utils.findRequiredViewAsType(source, R.id.insidetx_sma2, "field 'insidetxSma2'", AutoLinearLayout.class);
    target.indextxCheckbox = Utils.findRequiredViewAsType(source, R.id.indextx_checkbox, "field 'indextxCheckbox'", CheckBox.class);
    target.indextxCheckwytv = Utils.findRequiredViewAsType(source, R.id.indextx_checkwytv, "field 'indextxCheckwytv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indextx_service, "field 'indextxService' and method 'onViewClicked'");
    target.indextxService = Utils.castView(view, R.id.indextx_service, "field 'indextxService'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indextxAllcheck = Utils.findRequiredViewAsType(source, R.id.indextx_allcheck, "field 'indextxAllcheck'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.insidetx_btn, "field 'insidetxBtn' and method 'onViewClicked'");
    target.insidetxBtn = Utils.castView(view, R.id.insidetx_btn, "field 'insidetxBtn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insidetx_ggzh, "field 'insidetxGgzh' and method 'onViewClicked'");
    target.insidetxGgzh = Utils.castView(view, R.id.insidetx_ggzh, "field 'insidetxGgzh'", AutoRelativeLayout.class);
    ggzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insidetxHeadimg = Utils.findRequiredViewAsType(source, R.id.insidetx_headimg, "field 'insidetxHeadimg'", CircleImageView.class);
    target.insidetxWytxqb = Utils.findRequiredViewAsType(source, R.id.insidetx_wytxqb, "field 'insidetxWytxqb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.insidetx_help, "field 'insidetxHelp' and method 'onViewClicked'");
    target.insidetxHelp = Utils.castView(view, R.id.insidetx_help, "field 'insidetxHelp'", ImageView.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Unbind runs once: clearing target before the field resets makes any second call hit the
   * IllegalStateException guard.
   */
  @Override
  public void unbind() {
    Inside_TxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insidetxGoback = null;
    target.insidetxToolbar = null;
    target.insidetxTv = null;
    target.insidetxSma1 = null;
    target.insidetxWyimg = null;
    target.insidetxWytv2 = null;
    target.insidetxPhone = null;
    target.insidetxWytv3 = null;
    target.insidetxPrice = null;
    target.insidetxWytv4 = null;
    target.insidetxSjprice = null;
    target.insidetxSma2 = null;
    target.indextxCheckbox = null;
    target.indextxCheckwytv = null;
    target.indextxService = null;
    target.indextxAllcheck = null;
    target.insidetxBtn = null;
    target.insidetxGgzh = null;
    target.insidetxHeadimg = null;
    target.insidetxWytxqb = null;
    target.insidetxHelp = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    ggzhClickView.setOnClickListener(null);
    ggzhClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;
  }
}
