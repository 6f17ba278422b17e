/*
 * Connects OrderEvaluateActivity's views to its fields and sends taps on the submit view to
 * onViewClicked. The constructor finds each view by id under a root view, checks its type and
 * stores it on the activity. Only the submit view gets a listener, and it is also kept here so
 * unbind can detach it. unbind may run once: it drops the stored activity, nulls every bound field
 * and removes the listener, and a second call throws.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private OrderEvaluateActivity target;

  /**
   * Submit view, kept only so unbind can remove its listener.
   */
  private View view2131298134;

  /**
   * Searches the window's decor view, so it must run after the content view is set; a missing id
   * then fails at lookup.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the field name in its message, when the view is missing or has
    // another type.
    target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
    target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
    target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
    target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
    target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
    target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
    target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
    target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
    target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
    target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
    // The field name and the layout id differ here: the photo grid is found under
    // orderpj_add_photos.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.orderpj_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
    target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
    target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
    target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
    target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
    target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
    target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
    target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
    target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
    target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
    target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
    target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
    // The submit view is both bound and clickable. It is fetched untyped first, cast into the
    // field, then given a debounced listener that passes the tapped view to onViewClicked, whose
    // id switch picks submit.
    view = Utils.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onViewClicked'");
    target.tvOrderEvaluateSubmit = Utils.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'", TextView.class);
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it first means a repeat call hits the exception before
    // anything else is touched.
    OrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, so any later use of these
    // fields sees null.
    target.orderpjWytv1 = null;
    target.orderpjWytv2 = null;
    target.ordpjStar1 = null;
    target.orderpjWytv3 = null;
    target.ordpjStar2 = null;
    target.orderpjWytv4 = null;
    target.ordpjStar3 = null;
    target.orderpjWytv5 = null;
    target.ordpjStar4 = null;
    target.orderpjEdt = null;
    target.mPhotosSnpl = null;
    target.orderpjWytv6 = null;
    target.orderpjWytv7 = null;
    target.ordpjStar6 = null;
    target.orderpjWytv8 = null;
    target.ordpjStar7 = null;
    target.orderpjWytv9 = null;
    target.ordpjStar8 = null;
    target.orderpjWytv10 = null;
    target.ordpjStar9 = null;
    target.orderpjEdt2 = null;
    target.ordpjKefuimg = null;
    target.ordpjKefuname = null;
    target.tvOrderEvaluateSubmit = null;

    // The listener captures target, so removing it cuts the view's path back to the activity.
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
  }
}
