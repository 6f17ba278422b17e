/*
 * Fills DeclarePopupWindow's title and content TextViews by id from a view tree, failing if either
 * is missing or has the wrong type. unbind clears both fields and throws if called a second time.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class DeclarePopupWindow_ViewBinding implements Unbinder {
  private DeclarePopupWindow target;

  public DeclarePopupWindow_ViewBinding(DeclarePopupWindow target) {
    this(target, target);
  }

  public DeclarePopupWindow_ViewBinding(DeclarePopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent, and its message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclarePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
