/*
 * Shows one logistics goods entry per row: its picture, center-cropped through Glide, and its
 * amount with an "x" prefix; the row layout id comes from the caller.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.LogisGoodsImgBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LogisGoodsImgAdapter extends BaseQuickAdapter<LogisGoodsImgBean.DataBean, BaseViewHolder> {


    public LogisGoodsImgAdapter(int layoutResId, List<LogisGoodsImgBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales each row once, when it is created, rather than on every bind.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisGoodsImgBean.DataBean item) {

        ImageView img = helper.getView(R.id.gooods_img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(item.getPic())
                .into((ImageView) helper.getView(R.id.gooods_img));

        // Example: an amount of 3 is shown as "x3".
        helper.setText(R.id.goods_amount_tv,"x" + item.getAmount());
    }
}
