/*
 * Finds the EasyNavigationBar with id enb_main under the given view, or under the window's decor
 * view, and stores it in MainPageActivity.enbMain.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  public MainPageActivity_ViewBinding(MainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainPageActivity_ViewBinding(MainPageActivity target, View source) {
    this.target = target;

    target.enbMain = Utils.findRequiredViewAsType(source, R.id.enb_main, "field 'enbMain'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainPageActivity target = this.target;
    // A second unbind throws, because the first unbind nulls target and the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enbMain = null;
  }
}
