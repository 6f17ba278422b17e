/*
 * Binds the views of the evaluation-viewing screen into the fields of a LookEvaluateActivity and
 * releases them again. The two-argument constructor looks up each view by its resource id under a
 * root view, casts it to the expected type and stores it on the target. unbind() later sets every
 * one of those fields to null. The binding must be made before the activity reads those fields,
 * and it can be unbound only once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.view.NineGridView;
import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class LookEvaluateActivity_ViewBinding implements Unbinder {
  private LookEvaluateActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole hierarchy
   * can be found.
   */
  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookEvaluateActivity_ViewBinding(LookEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type. The quoted field name is only used in that error message.
    target.srvNewSpeed = Utils.findRequiredViewAsType(source, R.id.srv_new_speed, "field 'srvNewSpeed'", StarRatingView.class);
    target.srvFashion = Utils.findRequiredViewAsType(source, R.id.srv_fashion, "field 'srvFashion'", StarRatingView.class);
    target.srvQuality = Utils.findRequiredViewAsType(source, R.id.srv_quality, "field 'srvQuality'", StarRatingView.class);
    target.srvMadeInChina = Utils.findRequiredViewAsType(source, R.id.srv_made_in_china, "field 'srvMadeInChina'", StarRatingView.class);
    target.tvBrandEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_brand_evaluate, "field 'tvBrandEvaluate'", TextView.class);
    target.imgClientServiceAvatar = Utils.findRequiredViewAsType(source, R.id.img_client_service_avatar, "field 'imgClientServiceAvatar'", ImageView.class);
    target.ngImg = Utils.findRequiredViewAsType(source, R.id.ng_img, "field 'ngImg'", NineGridView.class);
    target.tvClientServiceName = Utils.findRequiredViewAsType(source, R.id.tv_client_service_name, "field 'tvClientServiceName'", TextView.class);
    target.srvReplySpeed = Utils.findRequiredViewAsType(source, R.id.srv_reply_speed, "field 'srvReplySpeed'", StarRatingView.class);
    target.srvDealWithQuestion = Utils.findRequiredViewAsType(source, R.id.srv_deal_with_question, "field 'srvDealWithQuestion'", StarRatingView.class);
    target.srvDealWithManner = Utils.findRequiredViewAsType(source, R.id.srv_deal_with_manner, "field 'srvDealWithManner'", StarRatingView.class);
    target.srvReturnVisit = Utils.findRequiredViewAsType(source, R.id.srv_return_visit, "field 'srvReturnVisit'", StarRatingView.class);
    target.tvClientServiceEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_client_service_evaluate, "field 'tvClientServiceEvaluate'", TextView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.imageWatcher, "field 'imageWatcher'", ImageWatcher.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields are nulled means a second unbind() sees null and
    // throws instead of running silently.
    LookEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the views once the binding
    // is released.
    target.srvNewSpeed = null;
    target.srvFashion = null;
    target.srvQuality = null;
    target.srvMadeInChina = null;
    target.tvBrandEvaluate = null;
    target.imgClientServiceAvatar = null;
    target.ngImg = null;
    target.tvClientServiceName = null;
    target.srvReplySpeed = null;
    target.srvDealWithQuestion = null;
    target.srvDealWithManner = null;
    target.srvReturnVisit = null;
    target.tvClientServiceEvaluate = null;
    target.imageWatcher = null;
  }
}
