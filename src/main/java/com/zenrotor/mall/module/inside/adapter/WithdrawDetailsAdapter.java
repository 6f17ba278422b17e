/*
 * Binds one commission order per row: buyer nickname and avatar, a status label, order code,
 * distribution level, order time, and a nested list of its goods. The nested list is drawn by
 * WithdrawDetailsGoodsAdapter, which is given that row's goods list. Each row's layout is inflated
 * from insidexs_item and each nested row from insidexs2_item.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WithdrawDetailsAdapter extends BaseQuickAdapter<WithDrawDetailsBean.RowsBean, BaseViewHolder> {

    public WithdrawDetailsAdapter() {
        super(R.layout.insidexs_item, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales the inflated row before the holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawDetailsBean.RowsBean item) {

        helper.setText(R.id.xssideitem_name, item.getNickName());
        // Seven status strings map to labels. An unmatched status leaves the label view as it was.
        if ("pend_receipt".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "待收货");
        } else if ("nosettle".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "未结算");
        } else if ("commission".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "可提现");
        } else if ("applied".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "待审核");
        } else if ("nopay".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "未打款");
        } else if ("success".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "已成功提现");
        } else if ("none".equals(item.getStatus())) {
            helper.setText(R.id.xssideitem_zt, "无效");
        }
        helper.setText(R.id.xssideitem_ddh, "订单号：" + item.getOrderCode());
        // Level 1 and level 2 each get their own label. Any other level leaves the view unchanged.
        if (item.getCommissionLevel() == 1) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：直属");
        } else if (item.getCommissionLevel() == 2) {
            helper.setText(R.id.xssideitem_fxdj, "分销等级：次属");
        }
        // Order time is shown exactly as the bean returns it; it is not formatted.
        helper.setText(R.id.xssideitem_xdsj, "下单时间：" + item.getOrderTime());

        // Glide loads the avatar asynchronously into the circular view, cropped to fill it.
        CircleImageView headImageView = helper.getView(R.id.xssideitem_headimg);
        headImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarUrl()).into(headImageView);
        // Each bind sets a new layout manager and a new adapter on the nested list. Because
        // holders are reused, this replaces any goods left from an earlier row.
        RecyclerView recyclerView = helper.getView(R.id.xssideitem_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new WithdrawDetailsGoodsAdapter(R.layout.insidexs2_item, item.getGoodsList()));
    }

}
