/*
 * Binds the views of HomePageFragment's layout into its fields and wires one click handler, then
 * undoes all of that in unbind. The constructor looks up each id in the source view and throws if
 * a required view is absent or of the wrong type. The home_yulanxpyg view is also kept in
 * homeYulanxpygClickView so its listener can be removed later. unbind may run only once: it clears
 * the target reference first, so a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View homeYulanxpygClickView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.homeRv2 = Utils.findRequiredViewAsType(source, R.id.home_rv2, "field 'homeRv2'", RecyclerView.class);
    target.homeCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'homeCf'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_yulanxpyg, "field 'homeYulanxpyg' and method 'onClick'");
    target.homeYulanxpyg = Utils.castView(view, R.id.home_yulanxpyg, "field 'homeYulanxpyg'", ImageView.class);
    homeYulanxpygClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the rest to the
    // fragment's onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRv2 = null;
    target.homeCf = null;
    target.homeYulanxpyg = null;
    target.imgReturnTop = null;

    // The stored view is needed here because target.homeYulanxpyg was already set to null above.
    homeYulanxpygClickView.setOnClickListener(null);
    homeYulanxpygClickView = null;
  }
}
