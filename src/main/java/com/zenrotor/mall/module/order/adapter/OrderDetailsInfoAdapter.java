/*
 * Binds the label-and-value rows of an order's details. Each OrderInfoBean becomes its title with
 * a trailing colon and its description, and the copy control shows only when the bean's parse flag
 * is set.
 */
package com.zenrotor.mall.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class OrderDetailsInfoAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    public OrderDetailsInfoAdapter() {
        super(R.layout.item_order_details_info, new ArrayList<OrderInfoBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean item) {

        // Taps on the copy control go to the item child click listener that the host sets on this
        // adapter.
        helper.addOnClickListener(R.id.tv_order_info_copy);
        TextView tvTitle          = helper.getView(R.id.tv_order_info_title);
        TextView tvDesc           = helper.getView(R.id.tv_order_info_content);
        TextView tvParseCopy      = helper.getView(R.id.tv_order_info_copy);

        tvTitle.setText(item.getTitle() + ":");
        tvDesc.setText(item.getDesc());
        tvParseCopy.setVisibility(item.isParse() ? View.VISIBLE : View.GONE);
    }
}
