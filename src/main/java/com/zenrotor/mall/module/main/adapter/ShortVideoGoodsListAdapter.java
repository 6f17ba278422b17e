/*
 * Lists goods linked to a short video, showing each item's picture and name and marking with an
 * index icon the entry whose goods id matches the id given at construction.
 */
package com.zenrotor.mall.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class ShortVideoGoodsListAdapter extends BaseQuickAdapter<ShortVideoGoodsBean.RecordsBean, BaseViewHolder> {

    private String goodsId;

    public ShortVideoGoodsListAdapter(String id) {
        // Starts with an empty list; the id stored here decides which row gets the marker.
        super(R.layout.item_short_video_goods, new ArrayList<>());
        goodsId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoGoodsBean.RecordsBean item) {

        // Recycling is off, so each holder stays bound to this one item.
        helper.setIsRecyclable(false);

        ImageView ivGoodsImge = helper.getView(R.id.img_goods);
        ImageView ivGoodsIndex = helper.getView(R.id.img_goods_index);
        // Hidden by default, so when goodsId is empty no row shows the marker.
        ivGoodsIndex.setVisibility(View.GONE);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);

        Glide.with(mContext).load(item.getMainPicture()).into(ivGoodsImge);
        tvGoodsName.setText(item.getGoodsName());

        if (!TextUtils.isEmpty(goodsId)) {
            if (goodsId.equals(item.getGoodsId())) {
                ivGoodsIndex.setVisibility(View.VISIBLE);
            } else {
                ivGoodsIndex.setVisibility(View.GONE);
            }
        }
    }
}
