/*
 * Lists presale products in a fixed row layout, starting from an empty list. For each product,
 * convert loads the image with Glide, shows the name, the price after a yuan sign and the stock
 * count, and registers the whole row as a click target for the owner's item-child listener. The
 * overridden view-holder and header methods only call through to the library.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class ProductAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public ProductAdapter() {
        // The row layout is fixed here, and the backing list starts as an empty mutable ArrayList,
        // so rows appear only after data is added through the library's data methods.
        super(R.layout.product_item, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.productitem_img));
        helper.setText(R.id.productitem_name, item.getGoodsName());
        helper.setText(R.id.productitem_price, "¥ " + item.getPrice());
        helper.setText(R.id.productitem_person, " 库存" + item.getInventory() + "件 ");
        // Row taps reach the owner only through the item-child click listener, identified by this
        // view id.
        helper.addOnClickListener(R.id.productitem_allrl);
    }
}
