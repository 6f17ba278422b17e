/*
 * Shows one order goods line per row: the count with a "×" prefix, the spec title, the price, the
 * goods name and a center-cropped picture loaded through Glide. The row layout id comes from the
 * caller.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<ShoppingCartBean.RowsBean.GoodsListBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<ShoppingCartBean.RowsBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales each row once, when it is created, rather than on every bind.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.RowsBean.GoodsListBean item) {

            // Example: a count of 2 is shown as "×2"; the trailing empty string adds nothing.
            helper.setText(R.id.orditem_count, "×"+item.getCount()+"");
            helper.setText(R.id.orditem_guige,item.getSpecTitle());
            // The empty-string prefix turns the price into text, so setText always receives a
            // string and never a resource id.
            helper.setText(R.id.orditem_price,""+ item.getPrice());
            helper.setText(R.id.orditem_title,item.getGoodsName());

            ImageView img = helper.getView(R.id.orditem_img);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(item.getPic())
                    .into((ImageView) helper.getView(R.id.orditem_img));


    }
}
