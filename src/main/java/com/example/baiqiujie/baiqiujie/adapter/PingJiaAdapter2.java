/*
 * Shows one review photo per grid cell by center-cropping the cell's image view and loading the
 * URL string into it with Glide. Registering the image as a child-click target lets the owning
 * review adapter receive the tap with the cell position.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PingJiaAdapter2 extends BaseQuickAdapter<String,BaseViewHolder> {


    public PingJiaAdapter2(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image=helper.getView(R.id.pjitem2img);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.pjitem2img));
        // Without this registration, tapping the image never reaches the item-child click listener
        // set by PingJiaAdapter.
        helper.addOnClickListener(R.id.pjitem2img);
    }
}
