/*
 * Feeds a list of diary images to NineGridView: the count comes from the list, and each cell loads
 * through Glide with the request and transition options the caller passes in.
 */
package com.zenrotor.mall.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.view.NineGridView;

import java.util.List;

/**
 * Diary pictures for a NineGridView, each cell showing the picture's small path.
 */
public class NineImageAdapter extends NineGridView.Adapter {

    private final Context context;
    private final RequestOptions requestOptions;
    private final DrawableTransitionOptions transitionOptions;
    private final List<IPDiaryBean.RowsBean.ImagesBean> images;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<IPDiaryBean.RowsBean.ImagesBean> images) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero images, so the grid stays empty and bindImageView is never
        // called.
        return images == null ? 0 : images.size();
    }

    @Override
    public void bindImageView(ImageView imageView, int position) {
        // The position is below getItemCount, so it is in range while the list is unchanged.
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(images.get(position).getImagePathSmall()).apply(requestOptions).transition(transitionOptions).into(imageView);
    }
}
