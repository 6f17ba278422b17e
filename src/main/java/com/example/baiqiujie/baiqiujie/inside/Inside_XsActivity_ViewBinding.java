/*
 * Connects the activity's view fields to the layout and wires its click handling, then undoes both
 * on unbind. The constructor looks up each id under the root view and casts it to the field's
 * type, throwing if a required view is absent or of the wrong type. Six of the views also get a
 * click listener that forwards to onViewClicked. These six are kept in fields so unbind can remove
 * their listeners. unbind nulls every bound field on the activity and may run only once.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Inside_XsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls this reference to mark the binding as cleared.
   */
  private Inside_XsActivity target;

  /**
   * The six clickable views are held only so unbind can set their listeners to null; views without
   * listeners need no such reference.
   */
  private View gobackView;

  private View searchView;

  private View xzrlView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  @UiThread
  public Inside_XsActivity_ViewBinding(Inside_XsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Inside_XsActivity_ViewBinding(final Inside_XsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it goes into the exception message
    // when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.xsside_goback, "field 'xssideGoback' and method 'onViewClicked'");
    target.xssideGoback = Utils.castView(view, R.id.xsside_goback, "field 'xssideGoback'", ImageView.class);
    gobackView = view;
    // The click goes to onViewClicked, which switches on the view's id. The debouncing listener
    // drops clicks that follow one another in quick succession, so a double tap doesn't open two
    // pickers or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xsside_search, "field 'xssideSearch' and method 'onViewClicked'");
    target.xssideSearch = Utils.castView(view, R.id.xsside_search, "field 'xssideSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.xssideToolbar = Utils.findRequiredViewAsType(source, R.id.xsside_toolbar, "field 'xssideToolbar'", Toolbar.class);
    target.xssideRiqi = Utils.findRequiredViewAsType(source, R.id.xsside_riqi, "field 'xssideRiqi'", TextView.class);
    target.xssideWyriqitv = Utils.findRequiredViewAsType(source, R.id.xsside_wyriqitv, "field 'xssideWyriqitv'", TextView.class);
    target.xssideRiqirl = Utils.findRequiredViewAsType(source, R.id.xsside_riqirl, "field 'xssideRiqirl'", AutoRelativeLayout.class);
    target.xssideWyztc = Utils.findRequiredViewAsType(source, R.id.xsside_wyztc, "field 'xssideWyztc'", TextView.class);
    target.xssideZtc = Utils.findRequiredViewAsType(source, R.id.xsside_ztc, "field 'xssideZtc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xssidde_xzrl, "field 'xssiddeXzrl' and method 'onViewClicked'");
    target.xssiddeXzrl = Utils.castView(view, R.id.xssidde_xzrl, "field 'xssiddeXzrl'", AutoRelativeLayout.class);
    xzrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xssiddeTabtv1 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabtv1, "field 'xssiddeTabtv1'", TextView.class);
    target.xssiddeTabxian1 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabxian1, "field 'xssiddeTabxian1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xssidde_tab1, "field 'xssiddeTab1' and method 'onViewClicked'");
    target.xssiddeTab1 = Utils.castView(view, R.id.xssidde_tab1, "field 'xssiddeTab1'", AutoRelativeLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xssiddeTabtv2 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabtv2, "field 'xssiddeTabtv2'", TextView.class);
    target.xssiddeTabxian2 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabxian2, "field 'xssiddeTabxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xssidde_tab2, "field 'xssiddeTab2' and method 'onViewClicked'");
    target.xssiddeTab2 = Utils.castView(view, R.id.xssidde_tab2, "field 'xssiddeTab2'", AutoRelativeLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xssiddeTabtv3 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabtv3, "field 'xssiddeTabtv3'", TextView.class);
    target.xssiddeTabxian3 = Utils.findRequiredViewAsType(source, R.id.xssidde_tabxian3, "field 'xssiddeTabxian3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xssidde_tab3, "field 'xssiddeTab3' and method 'onViewClicked'");
    target.xssiddeTab3 = Utils.castView(view, R.id.xssidde_tab3, "field 'xssiddeTab3'", AutoRelativeLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xssiddeDbrl = Utils.findRequiredViewAsType(source, R.id.xssidde_dbrl, "field 'xssiddeDbrl'", AutoLinearLayout.class);
    target.xs1frRv = Utils.findRequiredViewAsType(source, R.id.xs1fr_rv, "field 'xs1frRv'", RecyclerView.class);
    target.xs1frEmptyrl = Utils.findRequiredViewAsType(source, R.id.xs1fr_emptyrl, "field 'xs1frEmptyrl'", AutoRelativeLayout.class);
    target.xs1frCf = Utils.findRequiredViewAsType(source, R.id.xs1fr_cf, "field 'xs1frCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Inside_XsActivity target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as used even if a later step fails.
    this.target = null;

    target.xssideGoback = null;
    target.xssideSearch = null;
    target.xssideToolbar = null;
    target.xssideRiqi = null;
    target.xssideWyriqitv = null;
    target.xssideRiqirl = null;
    target.xssideWyztc = null;
    target.xssideZtc = null;
    target.xssiddeXzrl = null;
    target.xssiddeTabtv1 = null;
    target.xssiddeTabxian1 = null;
    target.xssiddeTab1 = null;
    target.xssiddeTabtv2 = null;
    target.xssiddeTabxian2 = null;
    target.xssiddeTab2 = null;
    target.xssiddeTabtv3 = null;
    target.xssiddeTabxian3 = null;
    target.xssiddeTab3 = null;
    target.xssiddeDbrl = null;
    target.xs1frRv = null;
    target.xs1frEmptyrl = null;
    target.xs1frCf = null;

    // Each anonymous listener captures the activity, so removing them drops those references along
    // with the view fields.
    gobackView.setOnClickListener(null);
    gobackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    xzrlView.setOnClickListener(null);
    xzrlView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
