/*
 * Binds MineTeamActivity's title, toolbar, search icon, tab layout and pager fields from views
 * found by id under a root view. The search icon's clicks call the activity's no-argument onClick.
 * unbind nulls the five fields and detaches that listener. It may run only once; a repeat throws
 * IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.R;

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;

  /**
   * Holds the search icon so unbind can detach its listener after the activity field is nulled.
   */
  private View view2131296971;

  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // The window's decor view serves as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_team_search, "field 'imgTeamSearch' and method 'onClick'");
    target.imgTeamSearch = Utils.castView(view, R.id.img_team_search, "field 'imgTeamSearch'", ImageView.class);
    view2131296971 = view;
    // The clicked view is ignored; the activity's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tabMineTeam = Utils.findRequiredViewAsType(source, R.id.tab_mine_team, "field 'tabMineTeam'", XTabLayout.class);
    target.vpMineTeam = Utils.findRequiredViewAsType(source, R.id.vp_mine_team, "field 'vpMineTeam'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineTeamActivity target = this.target;
    // Because target is cleared right after, only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.imgTeamSearch = null;
    target.tabMineTeam = null;
    target.vpMineTeam = null;

    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
