/*
 * Fills FbLbActivity's six view fields from its layout by id; each lookup throws if the view is
 * missing or of another type. unbind nulls them again and fails if called twice.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FbLbActivity_ViewBinding implements Unbinder {
  private FbLbActivity target;

  public FbLbActivity_ViewBinding(FbLbActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FbLbActivity_ViewBinding(FbLbActivity target, View source) {
    this.target = target;

    // The field xxx and the id fqscpp_wyxx differ; the quoted string only labels the error
    // message.
    target.xxx = Utils.findRequiredViewAsType(source, R.id.fqscpp_wyxx, "field 'xxx'", ImageView.class);
    target.fqscppWyrl1 = Utils.findRequiredViewAsType(source, R.id.fqscpp_wyrl1, "field 'fqscppWyrl1'", AutoRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.fqscpp_rv, "field 'rv'", RecyclerView.class);
    target.fqscpp_emptyrl = Utils.findRequiredViewAsType(source, R.id.fqscpp_emptyrl, "field 'fqscpp_emptyrl'", AutoRelativeLayout.class);
    target.fqscppBtnImg = Utils.findRequiredViewAsType(source, R.id.fqscpp_btn_img, "field 'fqscppBtnImg'", ImageView.class);
    target.pbutton = Utils.findRequiredViewAsType(source, R.id.fqscpp_btn, "field 'pbutton'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FbLbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail immediately instead of nulling fields
    // through a stale reference.
    this.target = null;

    target.xxx = null;
    target.fqscppWyrl1 = null;
    target.rv = null;
    target.fqscpp_emptyrl = null;
    target.fqscppBtnImg = null;
    target.pbutton = null;
  }
}
