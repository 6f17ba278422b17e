/*
 * Binds five views of the IPDiaryFragment layout into that fragment's fields: a container, a
 * publish label, a list, a swipe-refresh wrapper and an image viewer. The constructor fills the
 * fields, and unbind clears them.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class IPDiaryFragment_ViewBinding implements Unbinder {
  private IPDiaryFragment target;

  /**
   * Each lookup searches source by id and throws if the view is missing or has another type. The
   * quoted description names the field, so the failure message points at it.
   */
  public IPDiaryFragment_ViewBinding(IPDiaryFragment target, View source) {
    this.target = target;

    target.rlIpDiaryContainer = Utils.findRequiredViewAsType(source, R.id.fl_ip_diary_container, "field 'rlIpDiaryContainer'", FrameLayout.class);
    target.tvPublishAuth = Utils.findRequiredViewAsType(source, R.id.tv_publish_auth, "field 'tvPublishAuth'", TextView.class);
    target.rcvIpDiary = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary, "field 'rcvIpDiary'", RecyclerView.class);
    target.srfIpDiary = Utils.findRequiredViewAsType(source, R.id.srf_ip_diary, "field 'srfIpDiary'", SwipeRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields are nulled, so a second unbind call fails
    // at the check instead of silently doing nothing.
    IPDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlIpDiaryContainer = null;
    target.tvPublishAuth = null;
    target.rcvIpDiary = null;
    target.srfIpDiary = null;
    target.imageWatcher = null;
  }
}
