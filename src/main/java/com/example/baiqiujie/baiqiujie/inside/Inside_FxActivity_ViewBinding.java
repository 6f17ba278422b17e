/*
 * Connects Inside_FxActivity's annotated fields to the views in its layout, and routes the clicks
 * on four of those views to onViewClicked. The constructor looks up every id in the source view
 * and writes the matching field. It attaches a debouncing click listener to the back, detail,
 * button and help views and keeps a reference to each of them. unbind clears every field, then
 * removes those four listeners, and a second call fails.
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

public class Inside_FxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private Inside_FxActivity target;

  /**
   * The four clickable views are also kept here, because unbind nulls the target's fields before
   * it detaches their listeners.
   */
  private View gobackView;

  private View txmxView;

  private View btnView;

  private View helpView;

  /**
   * With no source given, the search runs through the whole window's decor view, so setContentView
   * must already have been called.
   */
  @UiThread
  public Inside_FxActivity_ViewBinding(Inside_FxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inside_FxActivity_ViewBinding(final Inside_FxActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException, with this description in the
    // message, when the id is missing from the source.
    view = Utils.findRequiredView(source, R.id.fxside_goback, "field 'fxsideGoback' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not an ImageView, naming the
    // field in the message.
    target.fxsideGoback = Utils.castView(view, R.id.fxside_goback, "field 'fxsideGoback'", ImageView.class);
    gobackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxside_txmx, "field 'fxsideTxmx' and method 'onViewClicked'");
    target.fxsideTxmx = Utils.castView(view, R.id.fxside_txmx, "field 'fxsideTxmx'", TextView.class);
    txmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and type-checked in one step, and no extra
    // reference to them is kept here.
    target.fxsideToolbar = Utils.findRequiredViewAsType(source, R.id.fxside_toolbar, "field 'fxsideToolbar'", Toolbar.class);
    target.fxsideLjtc = Utils.findRequiredViewAsType(source, R.id.fxside_ljtc, "field 'fxsideLjtc'", TextView.class);
    target.fxsideRl1 = Utils.findRequiredViewAsType(source, R.id.fxside_rl1, "field 'fxsideRl1'", AutoRelativeLayout.class);
    target.fxsideKextc = Utils.findRequiredViewAsType(source, R.id.fxside_kextc, "field 'fxsideKextc'", TextView.class);
    target.fxsideRl2 = Utils.findRequiredViewAsType(source, R.id.fxside_rl2, "field 'fxsideRl2'", AutoRelativeLayout.class);
    target.fxsideWytv1 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv1, "field 'fxsideWytv1'", TextView.class);
    target.fxsideYsqtc = Utils.findRequiredViewAsType(source, R.id.fxside_ysqtc, "field 'fxsideYsqtc'", TextView.class);
    target.fxsideWytv2 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv2, "field 'fxsideWytv2'", TextView.class);
    target.fxsideDdktc = Utils.findRequiredViewAsType(source, R.id.fxside_ddktc, "field 'fxsideDdktc'", TextView.class);
    target.fxsideWytv3 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv3, "field 'fxsideWytv3'", TextView.class);
    target.fxsideWxtc = Utils.findRequiredViewAsType(source, R.id.fxside_wxtc, "field 'fxsideWxtc'", TextView.class);
    target.fxsideWytv4 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv4, "field 'fxsideWytv4'", TextView.class);
    target.fxsideCgtxtc = Utils.findRequiredViewAsType(source, R.id.fxside_cgtxtc, "field 'fxsideCgtxtc'", TextView.class);
    target.fxsideRl3 = Utils.findRequiredViewAsType(source, R.id.fxside_rl3, "field 'fxsideRl3'", AutoRelativeLayout.class);
    target.fxsideWytv5 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv5, "field 'fxsideWytv5'", TextView.class);
    target.fxsideDshtc = Utils.findRequiredViewAsType(source, R.id.fxside_dshtc, "field 'fxsideDshtc'", TextView.class);
    target.fxsideWytv6 = Utils.findRequiredViewAsType(source, R.id.fxside_wytv6, "field 'fxsideWytv6'", TextView.class);
    target.fxsideWjstc = Utils.findRequiredViewAsType(source, R.id.fxside_wjstc, "field 'fxsideWjstc'", TextView.class);
    target.fxsideRl4 = Utils.findRequiredViewAsType(source, R.id.fxside_rl4, "field 'fxsideRl4'", AutoRelativeLayout.class);
    target.fxsideRl5 = Utils.findRequiredViewAsType(source, R.id.fxside_rl5, "field 'fxsideRl5'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fxside_btn, "field 'fxsideBtn' and method 'onViewClicked'");
    target.fxsideBtn = Utils.castView(view, R.id.fxside_btn, "field 'fxsideBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fxside_help, "field 'fxsideHelp' and method 'onViewClicked'");
    target.fxsideHelp = Utils.castView(view, R.id.fxside_help, "field 'fxsideHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Inside_FxActivity target = this.target;
    // Fails fast on a second call rather than calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the views cannot be used
    // after unbinding.
    target.fxsideGoback = null;
    target.fxsideTxmx = null;
    target.fxsideToolbar = null;
    target.fxsideLjtc = null;
    target.fxsideRl1 = null;
    target.fxsideKextc = null;
    target.fxsideRl2 = null;
    target.fxsideWytv1 = null;
    target.fxsideYsqtc = null;
    target.fxsideWytv2 = null;
    target.fxsideDdktc = null;
    target.fxsideWytv3 = null;
    target.fxsideWxtc = null;
    target.fxsideWytv4 = null;
    target.fxsideCgtxtc = null;
    target.fxsideRl3 = null;
    target.fxsideWytv5 = null;
    target.fxsideDshtc = null;
    target.fxsideWytv6 = null;
    target.fxsideWjstc = null;
    target.fxsideRl4 = null;
    target.fxsideRl5 = null;
    target.fxsideBtn = null;
    target.fxsideHelp = null;

    // Each listener holds a reference to target, so it is removed before the view reference is
    // dropped, and the view no longer keeps the activity alive.
    gobackView.setOnClickListener(null);
    gobackView = null;
    txmxView.setOnClickListener(null);
    txmxView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
