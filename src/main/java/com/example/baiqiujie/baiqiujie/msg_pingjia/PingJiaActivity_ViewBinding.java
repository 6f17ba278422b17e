/*
 * Connects PingJiaActivity's annotated fields to views in its layout. The constructor looks up
 * each id under the decor view or a given root view, casts the view to the field's type and stores
 * it on the activity. It also attaches a debounced click listener to the back arrow that calls
 * onViewClicked. unbind reverses this by nulling every field and detaching that listener, and it
 * may run only once.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PingJiaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private PingJiaActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's field has been
   * nulled.
   */
  private View pingjiaGobackView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; for this reason
   * ButterKnife.bind in onCreate runs after setContentView.
   */
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the message names both the field
    // and the method, so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.pingjia_goback, "field 'pingjiaGoback' and method 'onViewClicked'");
    target.pingjiaGoback = Utils.castView(view, R.id.pingjia_goback, "field 'pingjiaGoback'", ImageView.class);
    pingjiaGobackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // processed, so a rapid double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup combines find and cast; a missing id or a view of another type throws,
    // and the message names the field.
    target.pingjiaToolbar = Utils.findRequiredViewAsType(source, R.id.pingjia_toolbar, "field 'pingjiaToolbar'", Toolbar.class);
    target.pingjiaWytv4 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv4, "field 'pingjiaWytv4'", TextView.class);
    target.pingjiaZuiwuy = Utils.findRequiredViewAsType(source, R.id.pingjia_zuiwuy, "field 'pingjiaZuiwuy'", TextView.class);
    target.pingjiaWytv5 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv5, "field 'pingjiaWytv5'", TextView.class);
    target.pingjiaWytv6 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv6, "field 'pingjiaWytv6'", TextView.class);
    target.pingjiaStar2 = Utils.findRequiredViewAsType(source, R.id.pingjia_star2, "field 'pingjiaStar2'", RatingBars.class);
    target.pingjiaWytv7 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv7, "field 'pingjiaWytv7'", TextView.class);
    target.pingjiaStar3 = Utils.findRequiredViewAsType(source, R.id.pingjia_star3, "field 'pingjiaStar3'", RatingBars.class);
    target.pingjiaStar1 = Utils.findRequiredViewAsType(source, R.id.pingjia_star1, "field 'pingjiaStar1'", RatingBars.class);
    target.pingjiaWytv8 = Utils.findRequiredViewAsType(source, R.id.pingjia_wytv8, "field 'pingjiaWytv8'", TextView.class);
    target.pingjiaStar4 = Utils.findRequiredViewAsType(source, R.id.pingjia_star4, "field 'pingjiaStar4'", RatingBars.class);
    target.pingjiaWyrl = Utils.findRequiredViewAsType(source, R.id.pingjia_wyrl, "field 'pingjiaWyrl'", AutoRelativeLayout.class);
    target.pingjiarv = Utils.findRequiredViewAsType(source, R.id.pingjiarv, "field 'pingjiarv'", RecyclerView.class);
    target.pingjiaTv1 = Utils.findRequiredViewAsType(source, R.id.pingjia_tv1, "field 'pingjiaTv1'", TextView.class);
    target.pingjiaTv2 = Utils.findRequiredViewAsType(source, R.id.pingjia_tv2, "field 'pingjiaTv2'", TextView.class);
    target.pingjiaBtn = Utils.findRequiredViewAsType(source, R.id.pingjia_btn, "field 'pingjiaBtn'", TextView.class);
    target.pingjiaEmptyrl = Utils.findRequiredViewAsType(source, R.id.pingjia_emptyrl, "field 'pingjiaEmptyrl'", AutoRelativeLayout.class);
    target.fouceCf = Utils.findRequiredViewAsType(source, R.id.pingjia_cf, "field 'fouceCf'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pingjiaGoback = null;
    target.pingjiaToolbar = null;
    target.pingjiaWytv4 = null;
    target.pingjiaZuiwuy = null;
    target.pingjiaWytv5 = null;
    target.pingjiaWytv6 = null;
    target.pingjiaStar2 = null;
    target.pingjiaWytv7 = null;
    target.pingjiaStar3 = null;
    target.pingjiaStar1 = null;
    target.pingjiaWytv8 = null;
    target.pingjiaStar4 = null;
    target.pingjiaWyrl = null;
    target.pingjiarv = null;
    target.pingjiaTv1 = null;
    target.pingjiaTv2 = null;
    target.pingjiaBtn = null;
    target.pingjiaEmptyrl = null;
    target.fouceCf = null;

    // Detaching the listener drops its reference to the captured target activity.
    pingjiaGobackView.setOnClickListener(null);
    pingjiaGobackView = null;
  }
}
