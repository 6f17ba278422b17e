/*
 * Binds the account-deletion button, back arrow and toolbar of AqzxActivity into its fields and
 * sends taps on the first two to onViewClicked(View). unbind() clears those fields and listeners
 * and throws if called a second time.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class AqzxActivity_ViewBinding implements Unbinder {
  private AqzxActivity target;

  /**
   * Kept so unbind() can detach listeners after the activity's fields are nulled.
   */
  private View viewSetupBtnZhuxiao;

  private View viewAqzxGoback;

  public AqzxActivity_ViewBinding(AqzxActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public AqzxActivity_ViewBinding(final AqzxActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.setup_btn_zhuxiao, "field 'setupBtnZhuxiao' and method 'onViewClicked'");
    target.setupBtnZhuxiao = Utils.castView(view, R.id.setup_btn_zhuxiao, "field 'setupBtnZhuxiao'", Button.class);
    viewSetupBtnZhuxiao = view;
    // Debounced, so a repeated tap before the listener re-enables is ignored; a double tap opens
    // the warning dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aqzx_goback, "field 'aqzxGoback' and method 'onViewClicked'");
    target.aqzxGoback = Utils.castView(view, R.id.aqzx_goback, "field 'aqzxGoback'", ImageView.class);
    viewAqzxGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aqzxToolbar = Utils.findRequiredViewAsType(source, R.id.aqzx_toolbar, "field 'aqzxToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AqzxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupBtnZhuxiao = null;
    target.aqzxGoback = null;
    target.aqzxToolbar = null;

    viewSetupBtnZhuxiao.setOnClickListener(null);
    viewSetupBtnZhuxiao = null;
    viewAqzxGoback.setOnClickListener(null);
    viewAqzxGoback = null;
  }
}
