/*
 * Connects ShortVideoActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the back and publish images to the activity's onClick. unbind undoes this by
 * clearing the fields and removing both click listeners. The two views are kept in their own
 * fields because their listeners are removed after the target's fields have already been cleared.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as cleared.
   */
  private ShortVideoActivity target;

  private View imgBackIndexView;

  private View imgShortVideoPublishView;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has the wrong type.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_index, "field 'imgBackIndex' and method 'onClick'");
    target.imgBackIndex = Utils.castView(view, R.id.img_back_index, "field 'imgBackIndex'", ImageView.class);
    imgBackIndexView = view;
    // Routes through a debouncing listener so rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_short_video_publish, "field 'imgShortVideoPublish' and method 'onClick'");
    target.imgShortVideoPublish = Utils.castView(view, R.id.img_short_video_publish, "field 'imgShortVideoPublish'", ImageView.class);
    imgShortVideoPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewTiktok = Utils.findRequiredViewAsType(source, R.id.rv_tiktok, "field 'recyclerViewTiktok'", RecyclerView.class);
    target.rcvDrawerLayout = Utils.findRequiredViewAsType(source, R.id.rcv_drawer_layout, "field 'rcvDrawerLayout'", RecyclerView.class);
    target.dlShortVideo = Utils.findRequiredViewAsType(source, R.id.dl_short_video, "field 'dlShortVideo'", DrawerLayout.class);
    target.srfShortVideo = Utils.findRequiredViewAsType(source, R.id.srf_short_video, "field 'srfShortVideo'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.imgBackIndex = null;
    target.imgShortVideoPublish = null;
    target.recyclerViewTiktok = null;
    target.rcvDrawerLayout = null;
    target.dlShortVideo = null;
    target.srfShortVideo = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    imgBackIndexView.setOnClickListener(null);
    imgBackIndexView = null;
    imgShortVideoPublishView.setOnClickListener(null);
    imgShortVideoPublishView = null;
  }
}
