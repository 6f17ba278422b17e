/*
 * Binds the activity's RecyclerView and SwipeRefreshLayout fields to views looked up by id, and
 * clears those fields again on unbind.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class HomePageMoreActivity_ViewBinding implements Unbinder {
  private HomePageMoreActivity target;

  @UiThread
  public HomePageMoreActivity_ViewBinding(HomePageMoreActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageMoreActivity_ViewBinding(HomePageMoreActivity target, View source) {
    this.target = target;

    // Fails with the field name in its message if the id is absent or the view has the wrong type.
    target.rcyHomePageMore = Utils.findRequiredViewAsType(source, R.id.rcy_home_page_more, "field 'rcyHomePageMore'", RecyclerView.class);
    target.swrHomePageMore = Utils.findRequiredViewAsType(source, R.id.swr_home_page_more, "field 'swrHomePageMore'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageMoreActivity target = this.target;
    // A second unbind is rejected because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHomePageMore = null;
    target.swrHomePageMore = null;
  }
}
