/*
 * Connects SqFxs2Activity's annotated view fields to views found under a root view and routes
 * clicks on seven of them to onViewClicked. The one-argument constructor uses the activity's decor
 * view as that root. Each clickable view is also kept in its own field so that unbind can detach
 * its listener after clearing the activity's fields.
 */
package com.example.baiqiujie.baiqiujie.inside;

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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SqFxs2Activity_ViewBinding implements Unbinder {
  private SqFxs2Activity target;

  /**
   * These fields hold the seven clickable views, so that unbind can clear their listeners without
   * looking the views up again.
   */
  private View view2131296706;

  private View view2131296699;

  private View view2131296702;

  private View view2131296703;

  private View view2131296704;

  private View view2131296705;

  private View view2131296697;

  public SqFxs2Activity_ViewBinding(SqFxs2Activity target) {
    // The decor view contains the content set by setContentView. Because of this, binding must
    // happen after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SqFxs2Activity_ViewBinding(final SqFxs2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. Its message names both the field and the
    // method bound to it, which helps trace layout mismatches.
    view = Utils.findRequiredView(source, R.id.fxssq2_goback, "field 'fxssq2Goback' and method 'onViewClicked'");
    target.fxssq2Goback = Utils.castView(view, R.id.fxssq2_goback, "field 'fxssq2Goback'", ImageView.class);
    view2131296706 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any bound view until its
    // posted re-enable runs. A double tap on submit therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in one call. A wrong widget type
    // in the layout throws here instead of later in the activity.
    target.fxssq2Toolbar = Utils.findRequiredViewAsType(source, R.id.fxssq2_toolbar, "field 'fxssq2Toolbar'", Toolbar.class);
    target.fxssq2Wyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg1, "field 'fxssq2Wyimg1'", ImageView.class);
    target.fxssq2Tabrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl1, "field 'fxssq2Tabrl1'", AutoRelativeLayout.class);
    target.fxssq2Wyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg2, "field 'fxssq2Wyimg2'", ImageView.class);
    target.fxssq2Tabrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl2, "field 'fxssq2Tabrl2'", AutoRelativeLayout.class);
    target.fxssq2Wyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyimg3, "field 'fxssq2Wyimg3'", ImageView.class);
    target.fxssq2Tabrl3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_tabrl3, "field 'fxssq2Tabrl3'", AutoRelativeLayout.class);
    target.fxssq2Wyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyrl1, "field 'fxssq2Wyrl1'", AutoRelativeLayout.class);
    target.fxssq2Edt1 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt1, "field 'fxssq2Edt1'", EditText.class);
    // fxssq2Edt2 is declared as a TextView, so the layout may use any TextView subclass for it.
    view = Utils.findRequiredView(source, R.id.fxssq2_edt2, "field 'fxssq2Edt2' and method 'onViewClicked'");
    target.fxssq2Edt2 = Utils.castView(view, R.id.fxssq2_edt2, "field 'fxssq2Edt2'", TextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssq2Edt3 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt3, "field 'fxssq2Edt3'", EditText.class);
    target.fxssq2Edt4 = Utils.findRequiredViewAsType(source, R.id.fxssq2_edt4, "field 'fxssq2Edt4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fxssq2_edt5, "field 'fxssq2Edt5' and method 'onViewClicked'");
    target.fxssq2Edt5 = Utils.castView(view, R.id.fxssq2_edt5, "field 'fxssq2Edt5'", TextView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt6, "field 'fxssq2Edt6' and method 'onViewClicked'");
    target.fxssq2Edt6 = Utils.castView(view, R.id.fxssq2_edt6, "field 'fxssq2Edt6'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt7, "field 'fxssq2Edt7' and method 'onViewClicked'");
    target.fxssq2Edt7 = Utils.castView(view, R.id.fxssq2_edt7, "field 'fxssq2Edt7'", TextView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxssq2_edt8, "field 'fxssq2Edt8' and method 'onViewClicked'");
    target.fxssq2Edt8 = Utils.castView(view, R.id.fxssq2_edt8, "field 'fxssq2Edt8'", TextView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fxssq2Wyll = Utils.findRequiredViewAsType(source, R.id.fxssq2_wyll, "field 'fxssq2Wyll'", AutoLinearLayout.class);
    // The submit button is bound last. Its listener triggers gip, which reads the field values
    // bound above.
    view = Utils.findRequiredView(source, R.id.fxssq2_btn, "field 'fxssq2Btn' and method 'onViewClicked'");
    target.fxssq2Btn = Utils.castView(view, R.id.fxssq2_btn, "field 'fxssq2Btn'", Button.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SqFxs2Activity target = this.target;
    // A second unbind throws instead of failing silently. Clearing target first marks the binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any access to a view after unbind yields null instead of
    // a detached view.
    target.fxssq2Goback = null;
    target.fxssq2Toolbar = null;
    target.fxssq2Wyimg1 = null;
    target.fxssq2Tabrl1 = null;
    target.fxssq2Wyimg2 = null;
    target.fxssq2Tabrl2 = null;
    target.fxssq2Wyimg3 = null;
    target.fxssq2Tabrl3 = null;
    target.fxssq2Wyrl1 = null;
    target.fxssq2Edt1 = null;
    target.fxssq2Edt2 = null;
    target.fxssq2Edt3 = null;
    target.fxssq2Edt4 = null;
    target.fxssq2Edt5 = null;
    target.fxssq2Edt6 = null;
    target.fxssq2Edt7 = null;
    target.fxssq2Edt8 = null;
    target.fxssq2Wyll = null;
    target.fxssq2Btn = null;

    // Removing each listener drops the reference from the view back to the activity, and then the
    // stored view is released.
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
