/*
 * Wires the header views of HomePageFragment.HeaderViewHolder to their layout ids and sends their
 * clicks back to the holder. The constructor looks up each id under the given root view and stores
 * the result in the holder's package-visible fields. For six of those views it also keeps its own
 * reference and attaches a debouncing listener that calls target.onClick. unbind reverses this and
 * may run only once: it nulls the holder fields, then removes those six listeners so the views no
 * longer point at the holder.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.youth.banner.Banner;

import ezy.ui.view.NoticeView;

public class HomePageFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private HomePageFragment.HeaderViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from this view. The five view fields below
   * follow the same pattern.
   */
  private View imgHotNewsMoreView;

  private View tvHotNewsMoreView;

  private View llMoreGoodsView;

  private View llMoreGoodsNewView;

  private View imgGoodsEvaluateView;

  private View llGoodsSearchView;

  /**
   * Every lookup is required. If an id is missing from source, or the view has another class,
   * ButterKnife throws, and the quoted field text names the failing field. So the header layout
   * must contain all seventeen ids.
   */
  public HomePageFragment$HeaderViewHolder_ViewBinding(final HomePageFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noticeHotNew = Utils.findRequiredViewAsType(source, R.id.notice_hot_new, "field 'noticeHotNew'", NoticeView.class);
    View view;
    // A view that also takes a click is found untyped first and then cast. The same View object is
    // needed both for the listener and for the saved reference.
    view = Utils.findRequiredView(source, R.id.img_hot_news_more, "field 'imgHotNewsMore' and method 'onClick'");
    target.imgHotNewsMore = Utils.castView(view, R.id.img_hot_news_more, "field 'imgHotNewsMore'", ImageView.class);
    imgHotNewsMoreView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run once
    // more. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_news_more, "field 'tvHotNewsMore' and method 'onClick'");
    target.tvHotNewsMore = Utils.castView(view, R.id.tv_hot_news_more, "field 'tvHotNewsMore'", TextView.class);
    tvHotNewsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tvTimeHour'", TextView.class);
    target.homeWytv9 = Utils.findRequiredViewAsType(source, R.id.home_wytv9, "field 'homeWytv9'", TextView.class);
    target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    target.homeRv1 = Utils.findRequiredViewAsType(source, R.id.home_rv1, "field 'homeRv1'", RecyclerView.class);
    target.homeWytv2 = Utils.findRequiredViewAsType(source, R.id.home_wytv2, "field 'homeWytv2'", TextView.class);
    target.homeWyimgback2 = Utils.findRequiredViewAsType(source, R.id.home_wyimgback2, "field 'homeWyimgback2'", ImageView.class);
    target.homeMore2 = Utils.findRequiredViewAsType(source, R.id.home_more2, "field 'homeMore2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "field 'llMoreGoods' and method 'onClick'");
    target.llMoreGoods = Utils.castView(view, R.id.ll_more_goods, "field 'llMoreGoods'", LinearLayout.class);
    llMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_goods_new, "field 'llMoreGoodsNew' and method 'onClick'");
    target.llMoreGoodsNew = Utils.castView(view, R.id.ll_more_goods_new, "field 'llMoreGoodsNew'", LinearLayout.class);
    llMoreGoodsNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_evaluate, "field 'imgGoodsEvaluate' and method 'onClick'");
    target.imgGoodsEvaluate = Utils.castView(view, R.id.img_goods_evaluate, "field 'imgGoodsEvaluate'", ImageView.class);
    imgGoodsEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_search, "field 'llGoodsSearch' and method 'onClick'");
    target.llGoodsSearch = Utils.castView(view, R.id.ll_goods_search, "field 'llGoodsSearch'", LinearLayout.class);
    llGoodsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment.HeaderViewHolder target = this.target;
    // target is read and then nulled before any field is cleared. A repeated unbind therefore
    // fails fast with this exception instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.noticeHotNew = null;
    target.imgHotNewsMore = null;
    target.tvHotNewsMore = null;
    target.rvCategory = null;
    target.tvTimeHour = null;
    target.homeWytv9 = null;
    target.tvTimeMin = null;
    target.tvTimeSecond = null;
    target.homeRv1 = null;
    target.homeWytv2 = null;
    target.homeWyimgback2 = null;
    target.homeMore2 = null;
    target.llMoreGoods = null;
    target.llMoreGoodsNew = null;
    target.imgGoodsEvaluate = null;
    target.llGoodsSearch = null;

    // Each anonymous listener captures target. Leaving the listeners in place would keep the
    // holder reachable from these views after unbinding.
    imgHotNewsMoreView.setOnClickListener(null);
    imgHotNewsMoreView = null;
    tvHotNewsMoreView.setOnClickListener(null);
    tvHotNewsMoreView = null;
    llMoreGoodsView.setOnClickListener(null);
    llMoreGoodsView = null;
    llMoreGoodsNewView.setOnClickListener(null);
    llMoreGoodsNewView = null;
    imgGoodsEvaluateView.setOnClickListener(null);
    imgGoodsEvaluateView = null;
    llGoodsSearchView.setOnClickListener(null);
    llGoodsSearchView = null;
  }
}
