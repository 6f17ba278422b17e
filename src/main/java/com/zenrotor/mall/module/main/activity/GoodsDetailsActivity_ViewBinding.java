/*
 * Binds the views of a GoodsDetailsActivity layout to that activity's fields by resource id, with
 * no click handling. The constructor finds each required view under a source view and casts it to
 * the field's declared type. These types include CircleImageView, AutoLinearLayout,
 * AutoRelativeLayout and NoConflictRecyclerView. A missing id or a wrong type throws during
 * construction. unbind nulls each of those fields and the activity reference, and throws if called
 * a second time.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind. Null here means the binding is already
     * released.
     */
    private GoodsDetailsActivity target;

    /**
     * Looks up views from the window's decor view, so the activity's content view must exist
     * first, or the lookups below throw.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {

        this(target, target.getWindow().getDecorView());

    }

    /**
     * Taking the root as a parameter lets these bindings resolve against any view that contains
     * the ids.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {

        this.target = target;

        // Lookups run in order, and the first missing or mistyped id stops construction. Fields
        // assigned before that failure stay set on the activity, and later ones stay unset.
        target.alContent = Utils.findRequiredViewAsType(source, R.id.al_content, "field 'alContent'", RelativeLayout.class);

        target.imgDetailsShare = Utils.findRequiredViewAsType(source, R.id.img_details_share, "field 'imgDetailsShare'", ImageView.class);

        target.tvPriceFlag = Utils.findRequiredViewAsType(source, R.id.tv_price_flag, "field 'tvPriceFlag'", TextView.class);

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);

        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);

        target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);

        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);

        target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);

        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);

        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);

        target.rcyGoodsLable = Utils.findRequiredViewAsType(source, R.id.rcy_goods_lable, "field 'rcyGoodsLable'", RecyclerView.class);

        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);

        // The view for details_headimg must be a CircleImageView or a subclass, or
        // findRequiredViewAsType throws.
        target.detailsHeadimg = Utils.findRequiredViewAsType(source, R.id.details_headimg, "field 'detailsHeadimg'", CircleImageView.class);

        target.detailsHeadtv = Utils.findRequiredViewAsType(source, R.id.details_headtv, "field 'detailsHeadtv'", TextView.class);

        target.detailsHeadtv2 = Utils.findRequiredViewAsType(source, R.id.details_headtv2, "field 'detailsHeadtv2'", TextView.class);

        // The cast follows each field's declared type, for example AutoLinearLayout here but
        // LinearLayout for alAddShopCatNow. Changing a field's type therefore needs a matching
        // element in the layout.
        target.arlGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.arl_goods_evaluate, "field 'arlGoodsEvaluate'", AutoLinearLayout.class);

        target.detailsFqscshu = Utils.findRequiredViewAsType(source, R.id.details_fqscshu, "field 'detailsFqscshu'", TextView.class);

        target.detailsFqscimg = Utils.findRequiredViewAsType(source, R.id.details_fqscimg, "field 'detailsFqscimg'", CircleImageView.class);

        target.detailsFqsctv = Utils.findRequiredViewAsType(source, R.id.details_fqsctv, "field 'detailsFqsctv'", TextView.class);

        target.detailsFqsctv2 = Utils.findRequiredViewAsType(source, R.id.details_fqsctv2, "field 'detailsFqsctv2'", TextView.class);

        target.detailsFqscrl = Utils.findRequiredViewAsType(source, R.id.details_fqscrl, "field 'detailsFqscrl'", AutoRelativeLayout.class);

        // Both lists and the NestedScrollView are only cast and stored, and nothing here links
        // their scrolling.
        target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", NoConflictRecyclerView.class);

        target.rcvDetailsDesc = Utils.findRequiredViewAsType(source, R.id.rcv_details_desc, "field 'rcvDetailsDesc'", NoConflictRecyclerView.class);

        target.scrollerDetails = Utils.findRequiredViewAsType(source, R.id.scroller_details, "field 'scrollerDetails'", NestedScrollView.class);

        // Both the buy-now and panic-buy groups are bound every time, so both ids must exist in
        // the layout regardless of which group is used.
        target.alAddShopCatNow = Utils.findRequiredViewAsType(source, R.id.al_add_shop_cat_now, "field 'alAddShopCatNow'", LinearLayout.class);

        target.btnAddShopCatNow = Utils.findRequiredViewAsType(source, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow'", Button.class);

        target.btnBuyingNow = Utils.findRequiredViewAsType(source, R.id.btn_buying_now, "field 'btnBuyingNow'", Button.class);

        target.allBuyingNow = Utils.findRequiredViewAsType(source, R.id.all_buying_now, "field 'allBuyingNow'", LinearLayout.class);

        target.alAddShopCatPanic = Utils.findRequiredViewAsType(source, R.id.al_add_shop_cat_panic, "field 'alAddShopCatPanic'", LinearLayout.class);

        target.btnPanicBuying = Utils.findRequiredViewAsType(source, R.id.btn_panic_buying, "field 'btnPanicBuying'", Button.class);

        target.allPanicBuying = Utils.findRequiredViewAsType(source, R.id.all_panic_buying, "field 'allPanicBuying'", LinearLayout.class);

        target.imgClienService = Utils.findRequiredViewAsType(source, R.id.img_clien_service, "field 'imgClienService'", ImageView.class);

        target.alRecommendMore = Utils.findRequiredViewAsType(source, R.id.al_recommend_more, "field 'alRecommendMore'", AutoLinearLayout.class);

        // The pager and its indicator text are bound independently, and nothing here ties the page
        // position to the text.
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);

        target.tvPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pager_indicator, "field 'tvPagerIndicator'", TextView.class);

        target.alBottom = Utils.findRequiredViewAsType(source, R.id.al_bottom, "field 'alBottom'", RelativeLayout.class);

    }

    @Override

    public void unbind() {

        GoodsDetailsActivity target = this.target;

        // The first call cleared target, so a repeat call throws IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields, so any later unbind fails fast at the check
        // above.
        this.target = null;

        // Nulls each field set in the constructor, in the same order. No listeners were attached,
        // so none need removing.
        target.alContent = null;

        target.imgDetailsShare = null;

        target.tvPriceFlag = null;

        target.tvPrice = null;

        target.tvActivity = null;

        target.tvMarketPrice = null;

        target.tvDiscounts = null;

        target.tvGoodsName = null;

        target.tvAttention = null;

        target.tvExpressPrice = null;

        target.tvSales = null;

        target.tvStock = null;

        target.rcyGoodsLable = null;

        target.tvEvaluateCount = null;

        target.detailsHeadimg = null;

        target.detailsHeadtv = null;

        target.detailsHeadtv2 = null;

        target.arlGoodsEvaluate = null;

        target.detailsFqscshu = null;

        target.detailsFqscimg = null;

        target.detailsFqsctv = null;

        target.detailsFqsctv2 = null;

        target.detailsFqscrl = null;

        target.rcyRecommend = null;

        target.rcvDetailsDesc = null;

        target.scrollerDetails = null;

        target.alAddShopCatNow = null;

        target.btnAddShopCatNow = null;

        target.btnBuyingNow = null;

        target.allBuyingNow = null;

        target.alAddShopCatPanic = null;

        target.btnPanicBuying = null;

        target.allPanicBuying = null;

        target.imgClienService = null;

        target.alRecommendMore = null;

        target.vpBanner = null;

        target.tvPagerIndicator = null;

        // Any field added to the constructor needs a matching null here, or the activity keeps
        // that view after unbind.
        target.alBottom = null;

    }

}
