package com.zenrotor.mall.module.user.adapter;

import android.graphics.Bitmap;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * Poster banners for the invite-friend screen.
 */
public class InviteBannerAdapter extends BaseQuickAdapter<InviteFriendBannerBean, BaseViewHolder> {
    public InviteBannerAdapter() {
        super(R.layout.item_invite_banner, new ArrayList<>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, InviteFriendBannerBean item) {
        final YLCircleImageView bannerImg = helper.getView(R.id.banner_img);
        // Loaded as a Bitmap through a SimpleTarget, so the image is set by hand in
        // onResourceReady and not by Glide's view target.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPoster())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Only a non-null bitmap replaces what the image view shows.
                        if (resource != null) {
                            bannerImg.setImageBitmap(resource);
                        }
                    }
                });
    }
}
