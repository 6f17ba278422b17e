/*
 * Binds recommended-goods rows to items that show a name, a "¥"-prefixed price, a paid count
 * followed by "人付款" and a cropped image. Item views are scaled with AutoUtils before their holders
 * are built, and clicks on details2_rl reach the adapter's child click listener.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DetailsAdapter2 extends BaseQuickAdapter<GoodsDetailsBean.RecommendListBean, BaseViewHolder> {

    public DetailsAdapter2(int layoutResId, List<GoodsDetailsBean.RecommendListBean> list) {
        super(layoutResId,list);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.RecommendListBean item) {

        helper.setText(R.id.details2_name, item.getName());
        helper.setText(R.id.details2_price, "¥" + item.getPrice());
        // A paid count of 12 shows as "12人付款".
        helper.setText(R.id.details2_person, item.getPayedCount() + "人付款");
        // Registers the row container, so a tap anywhere in it is reported as a child click.
        helper.addOnClickListener(R.id.details2_rl);
        ImageView img = helper.getView(R.id.details2_img);
        // Center-crop fills the view and cuts off whatever part of the image does not fit.
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.details2_img));

    }
}
