/*
 * Binds the view fields of WuLiuActivity to views found by id and makes the back image call the
 * activity's no-argument onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind clears the target, nulls every field, then removes the back image's listener, and
 * throws if called again.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class WuLiuActivity_ViewBinding implements Unbinder {
  private WuLiuActivity target;

  /**
   * Kept so unbind can detach the back image's listener after the activity field is nulled.
   */
  private View wuliuGobackView;

  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    // Searching the decor view lets ids anywhere in the window's content be found.
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wuliu_goback, "field 'wuliuGoback' and method 'onViewClicked'");
    target.wuliuGoback = Utils.castView(view, R.id.wuliu_goback, "field 'wuliuGoback'", ImageView.class);
    wuliuGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the confirm-order binding, no view is passed, so this listener can only mean "go
        // back".
        target.onViewClicked();
      }
    });
    target.wuliuToolbar = Utils.findRequiredViewAsType(source, R.id.wuliu_toolbar, "field 'wuliuToolbar'", Toolbar.class);
    target.wuliuImg = Utils.findRequiredViewAsType(source, R.id.wuliu_img, "field 'wuliuImg'", CircleImageView.class);
    target.wuliuTv1 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv1, "field 'wuliuTv1'", TextView.class);
    target.wuliuTv3 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv3, "field 'wuliuTv3'", TextView.class);
    target.wuliuWytv = Utils.findRequiredViewAsType(source, R.id.wuliu_wytv, "field 'wuliuWytv'", TextView.class);
    target.wuliuWytv2 = Utils.findRequiredViewAsType(source, R.id.wuliu_wytv2, "field 'wuliuWytv2'", TextView.class);
    target.wuliuRv = Utils.findRequiredViewAsType(source, R.id.wuliu_rv, "field 'wuliuRv'", RecyclerView.class);
    target.wuliuFuzhi = Utils.findRequiredViewAsType(source, R.id.wuliu_fuzhi, "field 'wuliuFuzhi'", TextView.class);
    // The layout ids goods_img_rv, goods_img_rl and goods_all_amount_tv map to differently named
    // fields, so renaming either side must keep this pairing.
    target.mGoodImgRv = Utils.findRequiredViewAsType(source, R.id.goods_img_rv, "field 'mGoodImgRv'", RecyclerView.class);
    target.mGoodsImgRl = Utils.findRequiredViewAsType(source, R.id.goods_img_rl, "field 'mGoodsImgRl'", AutoRelativeLayout.class);
    target.mGoodsAllAmountTv = Utils.findRequiredViewAsType(source, R.id.goods_all_amount_tv, "field 'mGoodsAllAmountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wuliuGoback = null;
    target.wuliuToolbar = null;
    target.wuliuImg = null;
    target.wuliuTv1 = null;
    target.wuliuTv3 = null;
    target.wuliuWytv = null;
    target.wuliuWytv2 = null;
    target.wuliuRv = null;
    target.wuliuFuzhi = null;
    target.mGoodImgRv = null;
    target.mGoodsImgRl = null;
    target.mGoodsAllAmountTv = null;

    // Dropping the listener releases the anonymous listener that captures the activity.
    wuliuGobackView.setOnClickListener(null);
    wuliuGobackView = null;
  }
}
