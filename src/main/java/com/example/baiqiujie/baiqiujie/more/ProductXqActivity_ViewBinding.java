/*
 * Binds ProductXqActivity's six view fields to the views in its layout. Clicks on the back and
 * download views go to onViewClicked with the clicked view. ButterKnife.bind in onCreate creates
 * this object, and every lookup is for a required view, so a missing id makes construction throw.
 * unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ProductXqActivity_ViewBinding implements Unbinder {
  private ProductXqActivity target;

  /**
   * Kept so that unbind can remove the back view's click listener.
   */
  private View productxqGobackView;

  /**
   * Kept so that unbind can remove the download view's click listener.
   */
  private View productxqXiazaiView;

  public ProductXqActivity_ViewBinding(ProductXqActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductXqActivity_ViewBinding(final ProductXqActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method, so a missing view gives a clear error
    // message.
    view = Utils.findRequiredView(source, R.id.productxq_goback, "field 'productxqGoback' and method 'onViewClicked'");
    target.productxqGoback = Utils.castView(view, R.id.productxq_goback, "field 'productxqGoback'", ImageView.class);
    productxqGobackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productxqTitle = Utils.findRequiredViewAsType(source, R.id.productxq_title, "field 'productxqTitle'", TextView.class);
    target.productxqToolbar = Utils.findRequiredViewAsType(source, R.id.productxq_toolbar, "field 'productxqToolbar'", Toolbar.class);
    target.productxqRv = Utils.findRequiredViewAsType(source, R.id.productxq_rv, "field 'productxqRv'", RecyclerView.class);
    target.productxqXuanzeimg = Utils.findRequiredViewAsType(source, R.id.productxq_xuanzeimg, "field 'productxqXuanzeimg'", ImageView.class);
    // This listener only holds until loadGoodsDetail sets its own listener on the same view.
    view = Utils.findRequiredView(source, R.id.productxq_xiazai, "field 'productxqXiazai' and method 'onViewClicked'");
    target.productxqXiazai = Utils.castView(view, R.id.productxq_xiazai, "field 'productxqXiazai'", TextView.class);
    productxqXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductXqActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productxqGoback = null;
    target.productxqTitle = null;
    target.productxqToolbar = null;
    target.productxqRv = null;
    target.productxqXuanzeimg = null;
    target.productxqXiazai = null;

    productxqGobackView.setOnClickListener(null);
    productxqGobackView = null;
    // Clears whichever listener the download view holds at that moment, including the one the
    // activity set.
    productxqXiazaiView.setOnClickListener(null);
    productxqXiazaiView = null;
  }
}
