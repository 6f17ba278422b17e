/*
 * Binds tvLogout and cbAggree by id and forwards taps on tvLogout to the activity's no-argument
 * onClick. unbind nulls both fields and the listener, and throws if it is called a second time.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
  private SafetyCenterActivity target;

  private View view2131298118;

  @UiThread
  public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
    this.target = target;

    View view;
    // Only tvLogout gets a click listener here; the checkbox is bound as a plain field and gets
    // its change listener in initView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cbAggree = Utils.findRequiredViewAsType(source, R.id.cb_aggree, "field 'cbAggree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogout = null;
    target.cbAggree = null;

    // Removing the listener drops the anonymous class that holds the activity.
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
  }
}
