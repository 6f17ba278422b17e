/*
 * Connects MinePerformanceActivity's fourteen view fields to views found by id under a root view.
 * Three of them, the two total views and the year row, forward clicks to the activity's
 * onClick(View), which switches on the clicked view's id. unbind nulls all fourteen fields and
 * detaches the three listeners. It may run only once; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class MinePerformanceActivity_ViewBinding implements Unbinder {
  private MinePerformanceActivity target;

  /**
   * The three held views pair with the tv_total_money, tv_total_count and ll_choose_year lookups
   * below, so that unbind can detach their listeners.
   */
  private View view2131298202;

  private View view2131298201;

  private View view2131297263;

  public MinePerformanceActivity_ViewBinding(MinePerformanceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MinePerformanceActivity_ViewBinding(final MinePerformanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney' and method 'onClick'");
    target.tvTotalMoney = Utils.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view2131298202 = view;
    // Forwards the clicked view p0 so the activity's single onClick can tell the three sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount' and method 'onClick'");
    target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds the view and checks its class, failing when either the id
    // or the expected type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvRightContent'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rcvPerformance = Utils.findRequiredViewAsType(source, R.id.rcv_performance, "field 'rcvPerformance'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_year, "field 'llChooseYear' and method 'onClick'");
    target.llChooseYear = Utils.castView(view, R.id.ll_choose_year, "field 'llChooseYear'", LinearLayout.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePerformanceActivity target = this.target;
    // The target is nulled next, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvTotalCount = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.tvLeftTitle = null;
    target.tvLeftContent = null;
    target.tvRightTitle = null;
    target.tvRightContent = null;
    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rcvPerformance = null;
    target.tvYear = null;
    target.llChooseYear = null;

    // After the fields are cleared, each held view loses its listener and is then released.
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
  }
}
