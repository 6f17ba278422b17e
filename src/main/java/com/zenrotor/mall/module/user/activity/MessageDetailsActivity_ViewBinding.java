/*
 * Wires a MessageDetailsActivity's view fields and its clear button's click handler from a root
 * view, and undoes that wiring on unbind. The constructor looks up the list, the refresh layout
 * and the clear text by id and stores them on the activity. The clear view is also kept here so
 * unbind can detach its listener. unbind works once; a second call throws IllegalStateException.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  /**
   * Holds the clear view so unbind can still reach it and remove its listener after the activity's
   * fields are nulled.
   */
  private View view2131298122;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    target.srfCommon = Utils.findRequiredViewAsType(source, R.id.srf_common, "field 'srfCommon'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_clear, "field 'tvMsgClear' and method 'onClick'");
    target.tvMsgClear = Utils.castView(view, R.id.tv_msg_clear, "field 'tvMsgClear'", TextView.class);
    view2131298122 = view;
    // Each click reaches doClick, which calls the activity's onClick with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeat unbind fail the check above.
    this.target = null;

    target.rcvCommon = null;
    target.srfCommon = null;
    target.tvMsgClear = null;

    view2131298122.setOnClickListener(null);
    view2131298122 = null;
  }
}
