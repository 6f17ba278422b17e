/*
 * Finds the six views that the activity's layout must contain by id, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.example.baiqiujie.baiqiujie.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class IpDiaryDetailsActivity_ViewBinding implements Unbinder {
  private IpDiaryDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout has to be inflated before this
   * constructor runs.
   */
  public IpDiaryDetailsActivity_ViewBinding(IpDiaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IpDiaryDetailsActivity_ViewBinding(IpDiaryDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rcvIpDiaryComment = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary_comment, "field 'rcvIpDiaryComment'", NoConflictRecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.srfIpDiaryComment = Utils.findRequiredViewAsType(source, R.id.srf_ip_diary_comment, "field 'srfIpDiaryComment'", SwipeRefreshLayout.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
    target.rcvIpDiary = Utils.findRequiredViewAsType(source, R.id.rcv_ip_diary, "field 'rcvIpDiary'", NoConflictRecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    IpDiaryDetailsActivity target = this.target;
    // Unbinding is allowed only once, and a second call throws; setting the fields to null drops
    // the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvIpDiaryComment = null;
    target.flContainer = null;
    target.srfIpDiaryComment = null;
    target.imageWatcher = null;
    target.rcvIpDiary = null;
    target.tvCommentCount = null;
  }
}
