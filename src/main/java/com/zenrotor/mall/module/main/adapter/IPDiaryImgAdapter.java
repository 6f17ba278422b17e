/*
 * Binds diary image thumbnails into ip_item2 cells, loading each image's small path with Glide and
 * cropping it to the centre. The image view is registered for the base adapter's child-click
 * callback, so the host handles taps.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class IPDiaryImgAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean.ImagesBean, BaseViewHolder> {

    public IPDiaryImgAdapter() {
        super(R.layout.ip_item2, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Only delegates to the base adapter.
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IPDiaryBean.RowsBean.ImagesBean item) {
            ImageView imgIPDiaryImg = helper.getView(R.id.ipitem2_img);
            imgIPDiaryImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(item.getImagePathSmall()).into(imgIPDiaryImg);
            // Taps reach the adapter's child-click listener with this view's id.
            helper.addOnClickListener(R.id.ipitem2_img);
    }
}
