/*
 * Fills one goods line inside a sales order: name, short name, optional specs, commission,
 * quantity and a center-cropped picture, with the row scaled through AutoUtils when its holder is
 * created.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InSideXsAdapter2 extends BaseQuickAdapter<InSideXsBean.DataBean.RowsBean.SalesGoodsBean, BaseViewHolder> {
    public InSideXsAdapter2(int layoutResId, List<InSideXsBean.DataBean.RowsBean.SalesGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }


    @Override
    protected void convert(BaseViewHolder helper, InSideXsBean.DataBean.RowsBean.SalesGoodsBean item) {
        helper.setText(R.id.xssideitem2_name,item.getGoodsName());
        helper.setText(R.id.xssideitem2_spjj,item.getShortName());
        // Specs are hidden when null or empty. Otherwise every occurrence of "null" in the
        // prefixed text is removed, so specs "XLnull" display as "规格：XL".
        if (!TextUtils.isEmpty(item.getSpecs())) {
            helper.getView(R.id.xssideitem2_gg).setVisibility(View.VISIBLE);
            helper.setText(R.id.xssideitem2_gg, ("规格：" + item.getSpecs()).replace("null", ""));
        } else {
            helper.getView(R.id.xssideitem2_gg).setVisibility(View.GONE);
        }
        // Commission and amount are concatenated as they are, with no number formatting.
        helper.setText(R.id.xssideitem2_tc,"提成："+item.getCommission()+"元");
        helper.setText(R.id.xssideitem2_count,"数量："+item.getAmount());
        ImageView imageView=helper.getView(R.id.xssideitem2_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).into(imageView);
    }
}
