/*
 * Binds the views of a RefundOrChangeActivity to its fields and sends clicks on three relative
 * layouts to the activity's onViewClicked. The constructor looks up each required view by id under
 * the source view and casts it to the field's type. It also keeps the three clickable views in its
 * own fields so unbind can detach their listeners. unbind clears every bound field and listener
 * and works only once; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class RefundOrChangeActivity_ViewBinding implements Unbinder {
  private RefundOrChangeActivity target;

  /**
   * Held here as well as in the activity, so unbind can still reach these views after it has
   * nulled the activity's fields.
   */
  private View lxxzRl1View;
  private View lxxzRl2View;
  private View lxxzRl3View;

  @UiThread
  public RefundOrChangeActivity_ViewBinding(RefundOrChangeActivity target) {
    // The window's decor view is the root of the whole screen, so every id below is searched
    // across the activity's full hierarchy; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrChangeActivity_ViewBinding(final RefundOrChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.lxxzRv = Utils.findRequiredViewAsType(source, R.id.lxxz_rv, "field 'lxxzRv'", RecyclerView.class);
    target.lxxzAll = Utils.findRequiredViewAsType(source, R.id.lxxz_all, "field 'lxxzAll'", TextView.class);
    target.tuihuanT1img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1img, "field 'tuihuanT1img'", ImageView.class);
    target.tuihuanT1tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t1tv, "field 'tuihuanT1tv'", TextView.class);
    // Looked up untyped first so the one view can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.lxxz_rl1, "field 'lxxzRl1' and method 'onViewClicked'");
    target.lxxzRl1 = Utils.castView(view, R.id.lxxz_rl1, "field 'lxxzRl1'", RelativeLayout.class);
    lxxzRl1View = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; the clicked view is passed on so the activity can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tuihuanT2img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2img, "field 'tuihuanT2img'", ImageView.class);
    target.tuihuanT2tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t2tv, "field 'tuihuanT2tv'", TextView.class);
    // All three layouts share onViewClicked, so that method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.lxxz_rl2, "field 'lxxzRl2' and method 'onViewClicked'");
    target.lxxzRl2 = Utils.castView(view, R.id.lxxz_rl2, "field 'lxxzRl2'", RelativeLayout.class);
    lxxzRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tuihuanT3img = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3img, "field 'tuihuanT3img'", ImageView.class);
    target.tuihuanT3tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_t3tv, "field 'tuihuanT3tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lxxz_rl3, "field 'lxxzRl3' and method 'onViewClicked'");
    target.lxxzRl3 = Utils.castView(view, R.id.lxxz_rl3, "field 'lxxzRl3'", RelativeLayout.class);
    lxxzRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrChangeActivity target = this.target;
    // Reading target and then nulling it makes unbind single use; the check turns a repeat call
    // into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lxxzRv = null;
    target.lxxzAll = null;
    target.tuihuanT1img = null;
    target.tuihuanT1tv = null;
    target.lxxzRl1 = null;
    target.tuihuanT2img = null;
    target.tuihuanT2tv = null;
    target.lxxzRl2 = null;
    target.tuihuanT3img = null;
    target.tuihuanT3tv = null;
    target.lxxzRl3 = null;

    // Each listener captures the activity, so removing it stops these views from holding the
    // activity after unbinding.
    lxxzRl1View.setOnClickListener(null);
    lxxzRl1View = null;
    lxxzRl2View.setOnClickListener(null);
    lxxzRl2View = null;
    lxxzRl3View.setOnClickListener(null);
    lxxzRl3View = null;
  }
}
