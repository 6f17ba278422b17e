/*
 * Binds pre-sale goods rows into product_item cells with image, name, price and stock text. The
 * createBaseViewHolder and addHeaderView overrides only delegate to the base adapter.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class NewProductAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public NewProductAdapter() {
        super(R.layout.product_item, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.productitem_img));
        helper.setText(R.id.productitem_name, item.getGoodsName());
        // The price is concatenated as it comes from getPrice, with no formatting; a value of 99.5
        // shows as "¥ 99.5".
        helper.setText(R.id.productitem_price, "¥ " + item.getPrice());
        // An inventory of 12 shows as " 库存12件 ", spaces included.
        helper.setText(R.id.productitem_person, " 库存" + item.getInventory() + "件 ");
    }
}
