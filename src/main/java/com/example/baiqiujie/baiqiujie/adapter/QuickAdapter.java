/*
 * Binds followed-goods rows, each showing the title, the follower count, the price, a sold-out
 * overlay when stock is used up, and the product image. Three child views are registered as click
 * targets, so the owner's item-child listener can tell them apart by view id.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FouceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<FouceBean.DataBean.RowsBean, BaseViewHolder> {


    public QuickAdapter(int layoutResId, List<FouceBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FouceBean.DataBean.RowsBean item) {
        helper.setText(R.id.fouceitem_tv, item.getTitle());
        helper.setText(R.id.fouceitem_tv2, item.getCount() + "人已关注");
        helper.setText(R.id.fouceitem_price, "¥" + item.getPrice());
        // Zero or negative inventory shows the sold-out overlay. The else branch hides it
        // explicitly so a recycled row that was sold out does not keep the overlay.
        if (item.getInventoryAmount() <= 0) {
            helper.getView(R.id.rl_sell_out).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_sell_out).setVisibility(View.GONE);
        }
        // The row, the fouceitem_quxiaoimg image and the fouceitem_gwc view each report taps
        // separately under their own ids.
        helper.addOnClickListener(R.id.fouce_itemrl);
        helper.addOnClickListener(R.id.fouceitem_quxiaoimg);
        helper.addOnClickListener(R.id.fouceitem_gwc);
        ImageView imageview = helper.getView(R.id.fouceitem_img);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Scale type is set before loading so Glide fills the view with a center crop.
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.fouceitem_img));

    }
}
