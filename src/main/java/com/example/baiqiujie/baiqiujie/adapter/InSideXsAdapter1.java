/*
 * Binds each sales order to a row showing the buyer's name, mapped order status, order code,
 * distribution level, order time and avatar. It then nests a vertical list of the order's goods
 * rendered by InSideXsAdapter2. Each bind creates a new LinearLayoutManager and child adapter for
 * the nested RecyclerView, so the inner list always follows the current item.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InSideXsAdapter1 extends BaseQuickAdapter<InSideXsBean.DataBean.RowsBean, BaseViewHolder> {
    public InSideXsAdapter1(int layoutResId, List<InSideXsBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }


    @Override
    protected void convert(BaseViewHolder helper, InSideXsBean.DataBean.RowsBean item) {
        helper.setText(R.id.xssideitem_name, item.getNickName());
        // Status codes map to fixed labels. equals is called on the literal, so a null status
        // matches nothing. An unmatched status sets no text, leaving whatever the label already
        // shows.
        if ("payed".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "待发货");
        } else if ("posted_out".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "已发货");
        } else if ("received".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "已收货");
        } else if ("refund_applied".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "退换货");
        } else if ("canceled".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "交易关闭");
        } else if ("closed".equals(item.getOrderStatus())) {
            helper.setText(R.id.xssideitem_zt, "交易成功");
        }
        helper.setText(R.id.xssideitem_ddh, "订单号：" + item.getOrderCode());
        // Only levels 1 and 2 set the level label; any other value leaves it unchanged.
        if (item.getCommissionLevel() == 1) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：次属");
        }
        helper.setText(R.id.xssideitem_xdsj, "下单时间：" + item.getOrderTime());
        CircleImageView imageView = helper.getView(R.id.xssideitem_headimg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImage()).into(imageView);

        RecyclerView recyclerView = helper.getView(R.id.xssideitem_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getSalesGoods is passed straight to the child adapter as its data list.
        InSideXsAdapter2 adapter2 = new InSideXsAdapter2(R.layout.insidexs2_item, item.getSalesGoods());
        recyclerView.setAdapter(adapter2);
    }
}
