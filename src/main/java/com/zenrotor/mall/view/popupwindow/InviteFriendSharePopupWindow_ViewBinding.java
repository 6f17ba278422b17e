/*
 * Binds three views inside a source view onto an InviteFriendSharePopupWindow: two LinearLayouts
 * and a Button are looked up by id, cast, and stored in the target's fields. Each also gets a
 * debouncing click listener that forwards to target.onClick. The clicked views are kept in fields
 * so unbind can detach their listeners later. unbind may run only once; it clears the target's
 * fields and listeners and throws on a second call.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class InviteFriendSharePopupWindow_ViewBinding implements Unbinder {
  private InviteFriendSharePopupWindow target;

  private View view2131297310;

  private View view2131297311;

  private View view2131296424;

  /**
   * Searches inside the target itself, which this call requires to be a View.
   */
  public InviteFriendSharePopupWindow_ViewBinding(InviteFriendSharePopupWindow target) {
    this(target, target);
  }

  public InviteFriendSharePopupWindow_ViewBinding(InviteFriendSharePopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the id is absent from source, so a
    // layout missing any of the three views breaks binding at once.
    view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'llShareWeixin' and method 'onClick'");
    target.llShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'llShareWeixin'", LinearLayout.class);
    view2131297310 = view;
    // The debouncing listener keeps quick repeated taps from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle' and method 'onClick'");
    target.llShareWeixinCircle = Utils.castView(view, R.id.ll_share_weixin_circle, "field 'llShareWeixinCircle'", LinearLayout.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendSharePopupWindow target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWeixin = null;
    target.llShareWeixinCircle = null;
    target.btnCancel = null;

    // Removing the listeners drops the anonymous listeners, which still hold the old target.
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
