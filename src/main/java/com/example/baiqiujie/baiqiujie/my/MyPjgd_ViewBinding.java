/*
 * Binds the views of a MyPjgd screen's layout into that object's fields, routes taps on two image
 * views to its onViewClicked method, and reverses all of it in unbind. The constructor must run
 * after the layout is set, because every lookup is for a required view. The quoted field
 * descriptions are the text ButterKnife puts in its exception when an id is missing or a view has
 * the wrong type. The two clickable views are also kept here so unbind can detach their listeners,
 * and unbind may be called only once.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPjgd_ViewBinding implements Unbinder {
  private MyPjgd target;

  /**
   * Held separately from the target's field because unbind nulls the target's fields before it
   * removes this view's listener.
   */
  private View viewMypjgdGoback;

  private View viewMypjgdZskfxingxing;

  public MyPjgd_ViewBinding(MyPjgd target) {
    // Searching from the window's decor view means a view anywhere in the window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public MyPjgd_ViewBinding(final MyPjgd target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mypjgd_goback, "field 'mypjgdGoback' and method 'onViewClicked'");
    target.mypjgdGoback = Utils.castView(view, R.id.mypjgd_goback, "field 'mypjgdGoback'", ImageView.class);
    viewMypjgdGoback = view;
    // Both listeners call the same onViewClicked, which has to tell the two views apart by id. The
    // debouncing base class drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mypjgdToolbar = Utils.findRequiredViewAsType(source, R.id.mypjgd_toolbar, "field 'mypjgdToolbar'", Toolbar.class);
    target.mypjgdHeadimg = Utils.findRequiredViewAsType(source, R.id.mypjgd_headimg, "field 'mypjgdHeadimg'", CircleImageView.class);
    target.mypjgdTv1 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv1, "field 'mypjgdTv1'", TextView.class);
    target.mypjgdTv2 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv2, "field 'mypjgdTv2'", TextView.class);
    target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow1, "field 'insideStarlow1'", ImageView.class);
    target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow2, "field 'insideStarlow2'", ImageView.class);
    target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow3, "field 'insideStarlow3'", ImageView.class);
    target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow4, "field 'insideStarlow4'", ImageView.class);
    target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.mypjgd_starlow5, "field 'insideStarlow5'", ImageView.class);
    target.mypjgdTv3 = Utils.findRequiredViewAsType(source, R.id.mypjgd_tv3, "field 'mypjgdTv3'", TextView.class);
    target.mypjgdRlbig = Utils.findRequiredViewAsType(source, R.id.mypjgd_rlbig, "field 'mypjgdRlbig'", AutoRelativeLayout.class);
    target.mypjgdRv = Utils.findRequiredViewAsType(source, R.id.mypjgd_rv, "field 'mypjgdRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mypjgd_zskfxingxing, "field 'mypjgdZskfxingxing' and method 'onViewClicked'");
    target.mypjgdZskfxingxing = Utils.castView(view, R.id.mypjgd_zskfxingxing, "field 'mypjgdZskfxingxing'", ImageView.class);
    viewMypjgdZskfxingxing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mypjgdZskfyqmcopy = Utils.findRequiredViewAsType(source, R.id.mypjgd_zskfyqmcopy, "field 'mypjgdZskfyqmcopy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPjgd target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mypjgdGoback = null;
    target.mypjgdToolbar = null;
    target.mypjgdHeadimg = null;
    target.mypjgdTv1 = null;
    target.mypjgdTv2 = null;
    target.insideStarlow1 = null;
    target.insideStarlow2 = null;
    target.insideStarlow3 = null;
    target.insideStarlow4 = null;
    target.insideStarlow5 = null;
    target.mypjgdTv3 = null;
    target.mypjgdRlbig = null;
    target.mypjgdRv = null;
    target.mypjgdZskfxingxing = null;
    target.mypjgdZskfyqmcopy = null;

    // The anonymous listeners hold the target, so they are removed here; otherwise the views would
    // keep a reference to it after unbinding.
    viewMypjgdGoback.setOnClickListener(null);
    viewMypjgdGoback = null;
    viewMypjgdZskfxingxing.setOnClickListener(null);
    viewMypjgdZskfxingxing = null;
  }
}
