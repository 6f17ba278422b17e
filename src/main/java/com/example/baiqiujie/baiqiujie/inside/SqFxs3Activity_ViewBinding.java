/*
 * Connects SqFxs3Activity's @BindView fields and back-button handler to the views of its layout,
 * then releases them again. The constructor looks up each view by id, checks its type and stores
 * it in the activity; the back view also gets a click listener that forwards to onViewClicked.
 * unbind reverses this by nulling every bound field, removing that listener and dropping the
 * activity reference, and it may be called only once.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SqFxs3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null also serves as the
   * already-unbound marker.
   */
  private SqFxs3Activity target;

  /**
   * Kept only so that unbind can remove the listener placed on the back view.
   */
  private View gobackViewBinding;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole content set by
   * setContentView; it must therefore run after that call.
   */
  @UiThread
  public SqFxs3Activity_ViewBinding(SqFxs3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SqFxs3Activity_ViewBinding(final SqFxs3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the id is absent, so
    // a layout without fxssq3_goback fails at bind time instead of producing a later null.
    view = Utils.findRequiredView(source, R.id.fxssq3_goback, "field 'fxssq3Goback' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the described field if it
    // is not.
    target.fxssq3Goback = Utils.castView(view, R.id.fxssq3_goback, "field 'fxssq3Goback'", ImageView.class);
    gobackViewBinding = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each remaining view is found and type-checked in a single call; any missing id or wrong type
    // stops binding with an exception.
    target.fxssq3Toolbar = Utils.findRequiredViewAsType(source, R.id.fxssq3_toolbar, "field 'fxssq3Toolbar'", Toolbar.class);
    target.fxssq3Wyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg1, "field 'fxssq3Wyimg1'", ImageView.class);
    target.fxssq3Tabrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl1, "field 'fxssq3Tabrl1'", AutoRelativeLayout.class);
    target.fxssq3Wyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg2, "field 'fxssq3Wyimg2'", ImageView.class);
    target.fxssq3Tabrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl2, "field 'fxssq3Tabrl2'", AutoRelativeLayout.class);
    target.fxssq3Wyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg3, "field 'fxssq3Wyimg3'", ImageView.class);
    target.fxssq3Tabrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tabrl3, "field 'fxssq3Tabrl3'", AutoRelativeLayout.class);
    target.fxssq3Wyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl1, "field 'fxssq3Wyrl1'", AutoRelativeLayout.class);
    target.fxssq3Wyimg4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg4, "field 'fxssq3Wyimg4'", ImageView.class);
    target.fxssq3Tv11 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv11, "field 'fxssq3Tv11'", TextView.class);
    target.fxssq3Tv12 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv12, "field 'fxssq3Tv12'", TextView.class);
    target.fxssq3Wyxian1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian1, "field 'fxssq3Wyxian1'", TextView.class);
    target.fxssq3Wyrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl2, "field 'fxssq3Wyrl2'", AutoRelativeLayout.class);
    target.fxssq3Wyxian2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian2, "field 'fxssq3Wyxian2'", TextView.class);
    target.fxssq3Wyimg5 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg5, "field 'fxssq3Wyimg5'", ImageView.class);
    target.fxssq3Tv21 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv21, "field 'fxssq3Tv21'", TextView.class);
    target.fxssq3Tv22 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv22, "field 'fxssq3Tv22'", TextView.class);
    target.fxssq3Wyxian3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian3, "field 'fxssq3Wyxian3'", TextView.class);
    target.fxssq3Wyrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl3, "field 'fxssq3Wyrl3'", AutoRelativeLayout.class);
    target.fxssq3Wyxian5 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian5, "field 'fxssq3Wyxian5'", TextView.class);
    target.fxssq3Wyimg6 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyimg6, "field 'fxssq3Wyimg6'", ImageView.class);
    target.fxssq3Tv31 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv31, "field 'fxssq3Tv31'", TextView.class);
    target.fxssq3Tv32 = Utils.findRequiredViewAsType(source, R.id.fxssq3_tv32, "field 'fxssq3Tv32'", TextView.class);
    target.fxssq3Wyxian4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyxian4, "field 'fxssq3Wyxian4'", TextView.class);
    target.fxssq3Wyrl4 = Utils.findRequiredViewAsType(source, R.id.fxssq3_wyrl4, "field 'fxssq3Wyrl4'", AutoRelativeLayout.class);
    target.fxssq3Btn1 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn1, "field 'fxssq3Btn1'", Button.class);
    target.fxssq3Btn2 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn2, "field 'fxssq3Btn2'", Button.class);
    target.fxssq3Btnrl = Utils.findRequiredViewAsType(source, R.id.fxssq3_btnrl, "field 'fxssq3Btnrl'", AutoLinearLayout.class);
    target.fxssq3Btn3 = Utils.findRequiredViewAsType(source, R.id.fxssq3_btn3, "field 'fxssq3Btn3'", Button.class);
  }

  /**
   * Clears everything the constructor set, so the activity no longer holds these views after this
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    SqFxs3Activity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; any code
    // reading these fields after unbind sees null.
    target.fxssq3Goback = null;
    target.fxssq3Toolbar = null;
    target.fxssq3Wyimg1 = null;
    target.fxssq3Tabrl1 = null;
    target.fxssq3Wyimg2 = null;
    target.fxssq3Tabrl2 = null;
    target.fxssq3Wyimg3 = null;
    target.fxssq3Tabrl3 = null;
    target.fxssq3Wyrl1 = null;
    target.fxssq3Wyimg4 = null;
    target.fxssq3Tv11 = null;
    target.fxssq3Tv12 = null;
    target.fxssq3Wyxian1 = null;
    target.fxssq3Wyrl2 = null;
    target.fxssq3Wyxian2 = null;
    target.fxssq3Wyimg5 = null;
    target.fxssq3Tv21 = null;
    target.fxssq3Tv22 = null;
    target.fxssq3Wyxian3 = null;
    target.fxssq3Wyrl3 = null;
    target.fxssq3Wyxian5 = null;
    target.fxssq3Wyimg6 = null;
    target.fxssq3Tv31 = null;
    target.fxssq3Tv32 = null;
    target.fxssq3Wyxian4 = null;
    target.fxssq3Wyrl4 = null;
    target.fxssq3Btn1 = null;
    target.fxssq3Btn2 = null;
    target.fxssq3Btnrl = null;
    target.fxssq3Btn3 = null;

    // Removes the click listener so the back view no longer holds a reference back to the activity
    // through this binding.
    gobackViewBinding.setOnClickListener(null);
    gobackViewBinding = null;
  }
}
