/*
 * Binds Guide2Fragment's image field to the view with id guide_img2 under the given root. unbind
 * nulls the field, and a second call throws.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class Guide2Fragment_ViewBinding implements Unbinder {
  private Guide2Fragment target;

  @UiThread
  public Guide2Fragment_ViewBinding(Guide2Fragment target, View source) {
    this.target = target;

    // Looks up the view and checks its type in one step; a missing id or a non-ImageView fails
    // here.
    target.guideImg2 = Utils.findRequiredViewAsType(source, R.id.guide_img2, "field 'guideImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide2Fragment target = this.target;
    // The null check on target makes unbind a one-time operation per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideImg2 = null;
  }
}
