/*
 * Finds the RecyclerView rcv_new_product and the SwipeRefreshLayout swf_new_product under the
 * given view, or under the window's decor view, and stores them in NewProductPreviewActivity. A
 * missing or mistyped view makes the lookup fail, and initView would otherwise hit null fields.
 * Unbind nulls both fields and refuses to run twice.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class NewProductPreviewActivity_ViewBinding implements Unbinder {
  private NewProductPreviewActivity target;

  public NewProductPreviewActivity_ViewBinding(NewProductPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewProductPreviewActivity_ViewBinding(NewProductPreviewActivity target, View source) {
    this.target = target;

    target.rcvNewProduct = Utils.findRequiredViewAsType(source, R.id.rcv_new_product, "field 'rcvNewProduct'", RecyclerView.class);
    target.swfNewProduct = Utils.findRequiredViewAsType(source, R.id.swf_new_product, "field 'swfNewProduct'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewProductPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNewProduct = null;
    target.swfNewProduct = null;
  }
}
