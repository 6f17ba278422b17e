/*
 * Binds Guide1Fragment's single image field to the view with id guide_img1 in the fragment's
 * layout. unbind clears that field and may be called only once.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class Guide1Fragment_ViewBinding implements Unbinder {
  private Guide1Fragment target;

  @UiThread
  public Guide1Fragment_ViewBinding(Guide1Fragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such id or the view is not an ImageView.
    target.guideImg1 = Utils.findRequiredViewAsType(source, R.id.guide_img1, "field 'guideImg1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide1Fragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg1 = null;
  }
}
