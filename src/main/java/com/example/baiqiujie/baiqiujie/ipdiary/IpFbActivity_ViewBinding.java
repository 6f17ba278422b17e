/*
 * Wires IpFbActivity's layout views into its fields and sends clicks on four of them to the
 * activity's single onViewClicked(View) handler. The constructor looks up every view under a root
 * view, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps a reference here. unbind() later clears the activity's fields, detaches those listeners
 * and drops the references, so construction must come before unbind and unbind may run only once.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IpFbActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private IpFbActivity target;

  /**
   * This and the next three fields keep the views that got click listeners, so unbind can detach
   * exactly those listeners.
   */
  private View view2131297118;

  private View view2131297117;

  private View view2131297113;

  private View view2131297115;

  @UiThread
  public IpFbActivity_ViewBinding(IpFbActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpFbActivity_ViewBinding(final IpFbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent under source; the description
    // string names the field and handler for that error message.
    view = Utils.findRequiredView(source, R.id.ipfb_goback, "field 'ipfbGoback' and method 'onViewClicked'");
    target.ipfbGoback = Utils.castView(view, R.id.ipfb_goback, "field 'ipfbGoback'", ImageView.class);
    view2131297118 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipfb_fbimg, "field 'ipfbFbimg' and method 'onViewClicked'");
    target.ipfbFbimg = Utils.castView(view, R.id.ipfb_fbimg, "field 'ipfbFbimg'", ImageView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call; a missing view or a wrong widget
    // type fails here, before the activity uses the field.
    target.ipfbToolbar = Utils.findRequiredViewAsType(source, R.id.ipfb_toolbar, "field 'ipfbToolbar'", Toolbar.class);
    target.ipfbEdt = Utils.findRequiredViewAsType(source, R.id.ipfb_edt, "field 'ipfbEdt'", EditText.class);
    target.mplImageList = Utils.findRequiredViewAsType(source, R.id.ip_mplImageList, "field 'mplImageList'", MaskProgressLayout.class);
    target.ipfbCanlookimg = Utils.findRequiredViewAsType(source, R.id.ipfb_canlookimg, "field 'ipfbCanlookimg'", ImageView.class);
    target.ipfbWhocanlooktv = Utils.findRequiredViewAsType(source, R.id.ipfb_whocanlooktv, "field 'ipfbWhocanlooktv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_canlookrl, "field 'ipfbCanlookrl' and method 'onViewClicked'");
    target.ipfbCanlookrl = Utils.castView(view, R.id.ipfb_canlookrl, "field 'ipfbCanlookrl'", AutoRelativeLayout.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ipfbWytv = Utils.findRequiredViewAsType(source, R.id.ipfb_wytv, "field 'ipfbWytv'", TextView.class);
    target.ipfbCanlookimg2 = Utils.findRequiredViewAsType(source, R.id.ipfb_canlookimg2, "field 'ipfbCanlookimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ipfb_check, "field 'ipfbCheck' and method 'onViewClicked'");
    target.ipfbCheck = Utils.castView(view, R.id.ipfb_check, "field 'ipfbCheck'", ImageView.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ipfbCanlookrl2 = Utils.findRequiredViewAsType(source, R.id.ipfb_canlookrl2, "field 'ipfbCanlookrl2'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpFbActivity target = this.target;
    // A second unbind on the same instance throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipfbGoback = null;
    target.ipfbFbimg = null;
    target.ipfbToolbar = null;
    target.ipfbEdt = null;
    target.mplImageList = null;
    target.ipfbCanlookimg = null;
    target.ipfbWhocanlooktv = null;
    target.ipfbCanlookrl = null;
    target.ipfbWytv = null;
    target.ipfbCanlookimg2 = null;
    target.ipfbCheck = null;
    target.ipfbCanlookrl2 = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep the activity reachable.
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
