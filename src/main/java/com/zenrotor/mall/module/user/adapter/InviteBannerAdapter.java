package com.zenrotor.mall.module.user.adapter;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.bumptech.glide.Glide;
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
        // Loaded as a Bitmap into the view itself, so a reused row's earlier load is cancelled
        // and can't land on this item.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPoster())
                .into(bannerImg);
    }
}
