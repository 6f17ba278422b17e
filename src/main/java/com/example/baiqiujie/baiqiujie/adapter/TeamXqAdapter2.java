/*
 * Binds each goods entry of one order into the nested list built by TeamXqAdapter, showing its
 * name, spec, real price formatted by DoubleArith.DF, quantity and first thumbnail.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.TeamXqBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TeamXqAdapter2 extends BaseQuickAdapter<TeamXqBean.DataBean.RowsBean.GoodsInfoBean, BaseViewHolder> {
    public TeamXqAdapter2(int layoutResId, List<TeamXqBean.DataBean.RowsBean.GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamXqBean.DataBean.RowsBean.GoodsInfoBean item) {
        helper.setText(R.id.xssideitem2_name, item.getGoodsname());
        String spec = item.getSpectitle();
        // A null spec concatenates to the text null, and replace strips it, leaving only the 规格：
        // label.
        helper.setText(R.id.xssideitem2_spjj, ("规格：" + spec).replace("null", ""));
        helper.setText(R.id.xssideitem2_tc, "¥ " + DoubleArith.DF(item.getRealprice()));
        // The amount is shown after an x, so 3 becomes x 3.
        helper.setText(R.id.xssideitem2_count, "x " + item.getAmount());
        ImageView imageView = helper.getView(R.id.xssideitem2_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the first thumbnail's small image path is loaded, so the thumb list must hold at
        // least one entry or get(0) throws.
        Glide.with(mContext).load(item.getThumb().get(0).getImagePathSmall()).into(imageView);
    }
}
