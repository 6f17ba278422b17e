/*
 * Feeds evaluation picture URLs to a NineGridView: the grid asks for a count, then has each cell's
 * ImageView loaded through Glide with the options given at construction.
 */
package com.zenrotor.mall.module.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenrotor.mall.view.NineGridView;

import java.util.List;

/**
 * Picture URLs of an order evaluation for a NineGridView.
 */
public class EvaluateImageAdapter extends NineGridView.Adapter {

    private final Context context;
    private final RequestOptions requestOptions;
    private final DrawableTransitionOptions transitionOptions;
    /**
     * Held by reference, not copied, so later changes to the caller's list change what the grid
     * counts and loads.
     */
    private final List<String> images;

    public EvaluateImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> images) {
        this.context = context;
        this.requestOptions = requestOptions;
        this.transitionOptions = transitionOptions;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells rather than throwing.
        return images == null ? 0 : images.size();
    }

    @Override
    public void bindImageView(ImageView imageView, int position) {
        // position must be below getItemCount(). Glide.with(context) ties the load to that
        // context's lifecycle, and into() cancels any earlier load on the same ImageView, so a
        // reused cell does not show a stale picture.
        Glide.with(context).load(images.get(position)).apply(requestOptions).transition(transitionOptions).into(imageView);
    }
}
