/*
 * Binds Guide3Fragment's image and button fields, and routes taps on the button to the fragment's
 * no-argument onViewClicked. The button view is kept so unbind can remove its listener after it
 * nulls both fields. A second unbind throws.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class Guide3Fragment_ViewBinding implements Unbinder {
  private Guide3Fragment target;

  /**
   * The view that got the click listener, kept only so unbind can detach it.
   */
  private View view2131296782;

  @UiThread
  public Guide3Fragment_ViewBinding(final Guide3Fragment target, View source) {
    this.target = target;

    View view;
    target.guideImg3 = Utils.findRequiredViewAsType(source, R.id.guide_img3, "field 'guideImg3'", ImageView.class);
    // Required lookup: if guide_btn is absent the bind fails, naming both the field and the click
    // method in the message.
    view = Utils.findRequiredView(source, R.id.guide_btn, "field 'guideBtn' and method 'onViewClicked'");
    target.guideBtn = Utils.castView(view, R.id.guide_btn, "field 'guideBtn'", TextView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onViewClicked takes no arguments because only one
        // view triggers it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg3 = null;
    target.guideBtn = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
