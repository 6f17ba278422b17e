/*
 * Connects the views of a ReplacePhoneActivity's layout to the activity's fields and sends clicks
 * on three of them to its onViewClicked method. The constructor looks up each view by id under a
 * root view, casts it to the field's widget type and assigns it. The three clickable views are
 * also kept in this object so that unbind can detach their listeners later. unbind undoes the
 * work: it clears the activity's fields and the listeners, and it may run only once.
 */
package com.example.baiqiujie.baiqiujie.my;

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

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private ReplacePhoneActivity target;

  /**
   * This field and the next two keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297790;

  private View view2131297789;

  private View view2131297785;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs.
   */
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.rp_goback, "field 'rpGoback' and method 'onViewClicked'");
    target.rpGoback = Utils.castView(view, R.id.rp_goback, "field 'rpGoback'", ImageView.class);
    view2131297790 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread handles its
    // next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same handler, so onViewClicked must branch on the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    // Looks up the view and casts it in one call; a view of another class throws instead of being
    // assigned.
    target.rpToolbar = Utils.findRequiredViewAsType(source, R.id.rp_toolbar, "field 'rpToolbar'", Toolbar.class);
    target.rpWytv = Utils.findRequiredViewAsType(source, R.id.rp_wytv, "field 'rpWytv'", TextView.class);
    target.rpwyimg1 = Utils.findRequiredViewAsType(source, R.id.rpwyimg1, "field 'rpwyimg1'", TextView.class);
    target.rpEdt1 = Utils.findRequiredViewAsType(source, R.id.rp_edt1, "field 'rpEdt1'", EditText.class);
    target.rpWyxian1 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian1, "field 'rpWyxian1'", TextView.class);
    target.rpwyimg2 = Utils.findRequiredViewAsType(source, R.id.rpwyimg2, "field 'rpwyimg2'", TextView.class);
    target.rpEdt2 = Utils.findRequiredViewAsType(source, R.id.rp_edt2, "field 'rpEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rp_getmessage, "field 'rpGetmessage' and method 'onViewClicked'");
    target.rpGetmessage = Utils.castView(view, R.id.rp_getmessage, "field 'rpGetmessage'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rpWyxian2 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian2, "field 'rpWyxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rp_btn, "field 'rpBtn' and method 'onViewClicked'");
    target.rpBtn = Utils.castView(view, R.id.rp_btn, "field 'rpBtn'", Button.class);
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rpBc = Utils.findRequiredViewAsType(source, R.id.rp_bc, "field 'rpBc'", AutoRelativeLayout.class);
    target.replacePhoneTitle = Utils.findRequiredViewAsType(source, R.id.replace_phone_title, "field 'replacePhoneTitle'", TextView.class);
    target.rpwyimgmm = Utils.findRequiredViewAsType(source, R.id.rpwyimgmm, "field 'rpwyimgmm'", TextView.class);
    target.rpEdt3 = Utils.findRequiredViewAsType(source, R.id.rp_edt3, "field 'rpEdt3'", EditText.class);
    target.rpWyxian3 = Utils.findRequiredViewAsType(source, R.id.rp_wyxian3, "field 'rpWyxian3'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplacePhoneActivity target = this.target;
    // A second unbind fails loudly here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpGoback = null;
    target.rpToolbar = null;
    target.rpWytv = null;
    target.rpwyimg1 = null;
    target.rpEdt1 = null;
    target.rpWyxian1 = null;
    target.rpwyimg2 = null;
    target.rpEdt2 = null;
    target.rpGetmessage = null;
    target.rpWyxian2 = null;
    target.rpBtn = null;
    target.rpBc = null;
    target.replacePhoneTitle = null;
    target.rpwyimgmm = null;
    target.rpEdt3 = null;
    target.rpWyxian3 = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // holding on to it.
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
  }
}
