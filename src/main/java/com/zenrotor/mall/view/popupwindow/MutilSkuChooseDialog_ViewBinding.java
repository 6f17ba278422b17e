/*
 * Connects the dialog's view fields to the views in its layout and later clears them. The
 * constructor looks up each id under the source view and casts it to the field's type, failing
 * with the quoted field name when a view is missing or of the wrong type. unbind nulls every bound
 * field and may run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MutilSkuChooseDialog target;

  public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
    // Uses the dialog itself as the view to search, which works because the popup is a View
    // holding its inflated layout.
    this(target, target);
  }

  public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target, View source) {
    this.target = target;

    target.gwcppImg = Utils.findRequiredViewAsType(source, R.id.gwcpp_img, "field 'gwcppImg'", ImageView.class);
    target.gwcppGoback = Utils.findRequiredViewAsType(source, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
    target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.gwcppXuanze = Utils.findRequiredViewAsType(source, R.id.gwcpp_xuanze, "field 'gwcppXuanze'", TextView.class);
    target.gwcppRl1 = Utils.findRequiredViewAsType(source, R.id.gwcpp_rl1, "field 'gwcppRl1'", RelativeLayout.class);
    target.gwcppAdd = Utils.findRequiredViewAsType(source, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
    target.gwcppEdt = Utils.findRequiredViewAsType(source, R.id.gwcpp_edt, "field 'gwcppEdt'", EditText.class);
    target.gwcppDelete = Utils.findRequiredViewAsType(source, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
    target.gwcppWywy = Utils.findRequiredViewAsType(source, R.id.gwcpp_wywy, "field 'gwcppWywy'", RelativeLayout.class);
    target.gwcppBtn = Utils.findRequiredViewAsType(source, R.id.gwcpp_btn, "field 'gwcppBtn'", Button.class);
    target.gwcppBc = Utils.findRequiredViewAsType(source, R.id.gwcpp_bc, "field 'gwcppBc'", LinearLayout.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.tvActivityDetails = Utils.findRequiredViewAsType(source, R.id.tv_acitivity_details, "field 'tvActivityDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    MutilSkuChooseDialog target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // dialog once unbind returns.
    this.target = null;

    target.gwcppImg = null;
    target.gwcppGoback = null;
    target.gwcppPrice = null;
    target.tvInventory = null;
    target.gwcppXuanze = null;
    target.gwcppRl1 = null;
    target.gwcppAdd = null;
    target.gwcppEdt = null;
    target.gwcppDelete = null;
    target.gwcppWywy = null;
    target.gwcppBtn = null;
    target.gwcppBc = null;
    target.scrollSkuList = null;
    target.tvActivityDetails = null;
  }
}
