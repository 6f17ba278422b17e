/*
 * Binds the views of TeamXqActivity's layout into the activity's fields and sends clicks on the
 * back image to its onViewClicked. unbind reverses both and may run only once per binding.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamXqActivity_ViewBinding implements Unbinder {
  private TeamXqActivity target;

  /**
   * Kept apart from the target so unbind can still detach the click listener after the target's
   * fields are nulled.
   */
  private View teamxqGobackView;

  public TeamXqActivity_ViewBinding(TeamXqActivity target) {
    // An activity passes no root view, so every lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeamXqActivity_ViewBinding(final TeamXqActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.teamxq_goback, "field 'teamxqGoback' and method 'onViewClicked'");
    target.teamxqGoback = Utils.castView(view, R.id.teamxq_goback, "field 'teamxqGoback'", ImageView.class);
    teamxqGobackView = view;
    // The debouncing listener drops a second click arriving before the first is handled, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.teamxqHeadimg = Utils.findRequiredViewAsType(source, R.id.teamxq_headimg, "field 'teamxqHeadimg'", CircleImageView.class);
    target.teamxqTitle = Utils.findRequiredViewAsType(source, R.id.teamxq_title, "field 'teamxqTitle'", TextView.class);
    target.teamxqToolbar = Utils.findRequiredViewAsType(source, R.id.teamxq_toolbar, "field 'teamxqToolbar'", Toolbar.class);
    target.teamxqRv = Utils.findRequiredViewAsType(source, R.id.teamxq_rv, "field 'teamxqRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamXqActivity target = this.target;
    // A second call finds target already null and throws, because the fields were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamxqGoback = null;
    target.teamxqHeadimg = null;
    target.teamxqTitle = null;
    target.teamxqToolbar = null;
    target.teamxqRv = null;

    teamxqGobackView.setOnClickListener(null);
    teamxqGobackView = null;
  }
}
