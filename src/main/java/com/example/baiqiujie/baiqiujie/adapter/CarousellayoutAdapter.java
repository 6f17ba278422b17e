/*
 * Binds PreSaleBean.RowsBean rows to carousel items that show an image, a name, a price and an
 * "n/total" position label. Each inflated item view is scaled with AutoUtils before its holder is
 * built, and clicks on two child views are reported through BaseQuickAdapter's child click
 * listener.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarousellayoutAdapter extends BaseQuickAdapter<PreSaleBean.RowsBean, BaseViewHolder> {

    public CarousellayoutAdapter(int layoutResId, List<PreSaleBean.RowsBean> list) {
        super(layoutResId,list);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scaling comes before super so that the holder wraps views that are already resized.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        // This only delegates to the base class.
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreSaleBean.RowsBean item) {

        ImageView img = helper.getView(R.id.frbuide_img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImgUrl()).into(img);
        helper.setText(R.id.frbuide_name, item.getGoodsName());
        helper.setText(R.id.frbuide_price, "¥ " + item.getPrice());
        // Both ids are reported through the adapter's child click listener, not its item click.
        helper.addOnClickListener(R.id.xpyg_moretv);
        helper.addOnClickListener(R.id.frbuide_img);
        // helper.getPosition()+1 is summed as ints before the string is joined. With 5 rows,
        // position 0 shows "1/5".
        helper.setText(R.id.tv_position,helper.getPosition()+1+"/"+mData.size());
    }
}
