/*
 * Connects a TeamProxySearchActivity to the views in its layout. The constructor looks up six
 * views by id, stores them in the activity's fields, and routes clicks on the back image and the
 * search text to target.onClick through debouncing listeners. The two clickable views are also
 * kept in this object so unbind can detach their listeners later. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.zenrotor.mall.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class TeamProxySearchActivity_ViewBinding implements Unbinder {
  private TeamProxySearchActivity target;

  private View view2131296962;

  private View view2131298178;

  @UiThread
  public TeamProxySearchActivity_ViewBinding(TeamProxySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamProxySearchActivity_ViewBinding(final TeamProxySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source, so a layout
    // missing the view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.img_serach_back, "field 'imgSerachBack' and method 'onClick'");
    target.imgSerachBack = Utils.castView(view, R.id.img_serach_back, "field 'imgSerachBack'", ImageView.class);
    view2131296962 = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSerachKeyword = Utils.findRequiredViewAsType(source, R.id.et_serach_keyword, "field 'etSerachKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcySeach = Utils.findRequiredViewAsType(source, R.id.rcy_seach, "field 'rcySeach'", RecyclerView.class);
    target.swrSearch = Utils.findRequiredViewAsType(source, R.id.swr_search, "field 'swrSearch'", SwipeRefreshLayout.class);
    target.llOrderSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_search_container, "field 'llOrderSearchContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamProxySearchActivity target = this.target;
    // Clearing target before the fields makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSerachBack = null;
    target.etSerachKeyword = null;
    target.tvSearch = null;
    target.rcySeach = null;
    target.swrSearch = null;
    target.llOrderSearchContainer = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the activity
    // can be collected after unbinding.
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
  }
}
