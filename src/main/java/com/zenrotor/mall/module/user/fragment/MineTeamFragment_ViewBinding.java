/*
 * Binds the two view fields of MineTeamFragment: the constructor looks up each id in the source
 * view and fails if a view is missing or has the wrong type. unbind nulls both fields and the
 * target reference.
 */
package com.zenrotor.mall.module.user.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class MineTeamFragment_ViewBinding implements Unbinder {
  private MineTeamFragment target;

  @UiThread
  public MineTeamFragment_ViewBinding(MineTeamFragment target, View source) {
    this.target = target;

    target.rcvMineTeam = Utils.findRequiredViewAsType(source, R.id.rcv_mine_team, "field 'rcvMineTeam'", RecyclerView.class);
    target.srfMineTeam = Utils.findRequiredViewAsType(source, R.id.srf_mine_team, "field 'srfMineTeam'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineTeamFragment target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMineTeam = null;
    target.srfMineTeam = null;
  }
}
