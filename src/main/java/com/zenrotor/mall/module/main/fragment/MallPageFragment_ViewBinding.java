/*
 * Wires the views of the mall page layout into a MallPageFragment. The constructor looks up each
 * view by resource id and stores it in the fragment's field with its expected type. For seven of
 * them (list-style toggle, synthesis, sales, price row, filter row, category and search row) it
 * installs a debounced click listener that forwards to the fragment's single onClick. Those seven
 * views are also kept here so that unbind can strip their listeners. The constructor must run
 * before unbind, and unbind works only once per instance.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class MallPageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
   * already ran.
   */
  private MallPageFragment target;

  /**
   * Each of these holds the same object assigned to the matching fragment field. They are kept
   * separately because unbind nulls the fragment fields before it detaches listeners and needs its
   * own references to do that.
   */
  private View listStyleChangeClickView;
  private View synthesisClickView;
  private View salesClickView;
  private View priceClickView;
  private View filterClickView;
  private View categoryClickView;
  private View searchClickView;

  /**
   * Utils.findRequiredView throws when an id is absent from source, and the quoted description
   * names the field and method in that error. A layout missing any of these ids therefore fails
   * here rather than later with a null field. The shared local view carries each clickable view
   * from lookup to cast to listener.
   */
  public MallPageFragment_ViewBinding(final MallPageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_list_style_change, "field 'imgListStyleChange' and method 'onClick'");
    target.imgListStyleChange = Utils.castView(view, R.id.img_list_style_change, "field 'imgListStyleChange'", ImageView.class);
    listStyleChangeClickView = view;
    // All seven listeners call the same target.onClick, which must tell the views apart by id. The
    // debouncing base class drops a click that arrives before it has re-enabled clicks after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_synthesis, "field 'tvSynthesis' and method 'onClick'");
    target.tvSynthesis = Utils.castView(view, R.id.tv_synthesis, "field 'tvSynthesis'", TextView.class);
    synthesisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored for the fragment's own use with no click listener, so it needs no entry among the
    // click-view fields.
    target.llDropDown = Utils.findRequiredViewAsType(source, R.id.ll_drop_down, "field 'llDropDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    salesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the ll_price row below gets a listener; the price text and icon are stored without one.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClick'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    categoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvMallList = Utils.findRequiredViewAsType(source, R.id.rcv_mall_list, "field 'rcvMallList'", RecyclerView.class);
    target.rcvMallGrid = Utils.findRequiredViewAsType(source, R.id.rcv_mall_grid, "field 'rcvMallGrid'", RecyclerView.class);
    target.srfMallList = Utils.findRequiredViewAsType(source, R.id.srf_mall_list, "field 'srfMallList'", SwipeRefreshLayout.class);
    // Kept as a plain View, so no castView type check is made.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgReturnTop = Utils.findRequiredViewAsType(source, R.id.img_return_top, "field 'imgReturnTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, and the field is cleared before anything else, so a second call throws
    // instead of repeating the work.
    MallPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgListStyleChange = null;
    target.tvSynthesis = null;
    target.llDropDown = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.tvFilter = null;
    target.imgFilter = null;
    target.llFilter = null;
    target.tvCategory = null;
    target.rcvMallList = null;
    target.rcvMallGrid = null;
    target.srfMallList = null;
    target.viewMask = null;
    target.llSearch = null;
    target.imgReturnTop = null;

    // Listeners are removed through the saved references because the fragment fields were nulled
    // just above. Clearing each reference afterwards drops this binding's last hold on the views.
    listStyleChangeClickView.setOnClickListener(null);
    listStyleChangeClickView = null;
    synthesisClickView.setOnClickListener(null);
    synthesisClickView = null;
    salesClickView.setOnClickListener(null);
    salesClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
