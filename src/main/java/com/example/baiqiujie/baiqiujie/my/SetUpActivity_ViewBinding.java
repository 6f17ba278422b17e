/*
 * Binds SetUpActivity's layout views into its fields and sends clicks on seven of them to the
 * activity's onViewClicked. The seven clickable views are setupGoback, setupRl1, setupRl2,
 * setupRl3, setupBtn, setupKdzx and arlProvacyPolicy. Each clickable view is also stored in its
 * own field here so unbind can detach its listener. setupToolbar, setupRl and setupQchc are only
 * assigned. unbind clears all ten fields and the seven listeners, and it can be called only once.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SetUpActivity target;

  /**
   * This field and the six after it keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297863;

  private View view2131297867;

  private View view2131297868;

  private View view2131297869;

  private View view2131297861;

  private View view2131297864;

  private View view2131296375;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * SetUpActivity calls bind right after setContentView.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so every id listed in this constructor must exist in the
    // layout that was set.
    view = Utils.findRequiredView(source, R.id.setup_goback, "field 'setupGoback' and method 'onViewClicked'");
    target.setupGoback = Utils.castView(view, R.id.setup_goback, "field 'setupGoback'", ImageView.class);
    view2131297863 = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap on logout or
    // clear-cache runs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view uses this same handler, and SetUpActivity's switch on the view id
        // decides what happens.
        target.onViewClicked(clicked);
      }
    });
    target.setupToolbar = Utils.findRequiredViewAsType(source, R.id.setup_toolbar, "field 'setupToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.setup_rl1, "field 'setupRl1' and method 'onViewClicked'");
    target.setupRl1 = Utils.castView(view, R.id.setup_rl1, "field 'setupRl1'", AutoRelativeLayout.class);
    view2131297867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl2, "field 'setupRl2' and method 'onViewClicked'");
    target.setupRl2 = Utils.castView(view, R.id.setup_rl2, "field 'setupRl2'", AutoRelativeLayout.class);
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rl3, "field 'setupRl3' and method 'onViewClicked'");
    target.setupRl3 = Utils.castView(view, R.id.setup_rl3, "field 'setupRl3'", AutoRelativeLayout.class);
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_btn, "field 'setupBtn' and method 'onViewClicked'");
    target.setupBtn = Utils.castView(view, R.id.setup_btn, "field 'setupBtn'", Button.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.setupRl = Utils.findRequiredViewAsType(source, R.id.setup_rl, "field 'setupRl'", AutoRelativeLayout.class);
    // SetUpActivity.onCreate writes the cache size into this label right after binding, so it must
    // be assigned here.
    target.setupQchc = Utils.findRequiredViewAsType(source, R.id.setup_qchc, "field 'setupQchc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_kdzx, "field 'setupKdzx' and method 'onViewClicked'");
    target.setupKdzx = Utils.castView(view, R.id.setup_kdzx, "field 'setupKdzx'", AutoRelativeLayout.class);
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The binding goes by the id given here, not by the field's name.
    view = Utils.findRequiredView(source, R.id.arl_privacy_policy, "field 'arlProvacyPolicy' and method 'onViewClicked'");
    target.arlProvacyPolicy = Utils.castView(view, R.id.arl_privacy_policy, "field 'arlProvacyPolicy'", AutoRelativeLayout.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a call that fails partway still counts as unbound.
    this.target = null;

    target.setupGoback = null;
    target.setupToolbar = null;
    target.setupRl1 = null;
    target.setupRl2 = null;
    target.setupRl3 = null;
    target.setupBtn = null;
    target.setupRl = null;
    target.setupQchc = null;
    target.setupKdzx = null;
    target.arlProvacyPolicy = null;

    // Each anonymous listener captures the activity, so each one is removed before its view
    // reference is dropped.
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
