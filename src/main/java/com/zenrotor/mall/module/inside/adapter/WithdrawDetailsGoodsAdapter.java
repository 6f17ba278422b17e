/*
 * Binds one goods line inside a commission order: name, commission with a yuan suffix, quantity,
 * an order-state label derived from the refund status, and the product picture. The caller
 * supplies the layout id and the goods list.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WithdrawDetailsGoodsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.RowsBean.GoodsListBean, BaseViewHolder> {
    public WithdrawDetailsGoodsAdapter(int layoutResId, List<WithDrawDetailsBean.RowsBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Rows are scaled by AutoUtils before the holder is built.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithDrawDetailsBean.RowsBean.GoodsListBean item) {
        holder.setText(R.id.xssideitem2_name, item.getGoodsName());
        holder.setText(R.id.xssideitem2_tc, "提成：" + item.getCommission() + "元");
        holder.setText(R.id.xssideitem2_count, "数量：" + item.getAmount());
        // An empty refund status means the order completed. Any of the seven refund states listed
        // next shows the refund-requested label. Any other value leaves the text as it was.
        if (IsEmpty.isEmpty(item.getRefundStatus())) {
            holder.setText(R.id.xssideitem2_spjj, "订单状态：已完成");
        } else if ("refund_successed".equals(item.getRefundStatus()) ||
                "refunding".equals(item.getRefundStatus()) ||
                "applied".equals(item.getRefundStatus()) ||
                "confirmed".equals(item.getRefundStatus()) ||
                "canceled".equals(item.getRefundStatus()) ||
                "refund_failed".equals(item.getRefundStatus()) ||
                "refused".equals(item.getRefundStatus())) {
            holder.setText(R.id.xssideitem2_spjj, "订单状态：申请退款");
        }

        ImageView headImageView = holder.getView(R.id.xssideitem2_img);
        headImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the picture asynchronously and crops it to fill the image view.
        Glide.with(mContext).load(item.getPic()).into(headImageView);
    }
}
