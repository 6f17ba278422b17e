/*
 * Binds each circle post to a row with the poster's name, publish time, text, avatar and publish
 * count. The media area is then filled with either a three-column image grid or a single video
 * cover. The grid is a new PingJiaAdapter2 built on every bind. Tapping a grid image opens
 * ShowItemsPicActivity at that index, and tapping the video cover plays it fullscreen. Taps on
 * fblbitem_scfq and fblbitem_xzfq go to whatever item-child-click listener the host sets on this
 * adapter.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FqLieBiaoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FqLbAdapter extends BaseQuickAdapter<FqLieBiaoBean.DataBean.RowsBean, BaseViewHolder> {
    public FqLbAdapter(int layoutResId, List<FqLieBiaoBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales the inflated row before the base class builds the holder that caches
        // its child views.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, FqLieBiaoBean.DataBean.RowsBean item) {

        helper.setText(R.id.fblbitem_tv, item.getNickName());
        helper.setText(R.id.fblbitem_tv2, item.getPublishTime());
        helper.setText(R.id.fblbitem_content, item.getContent());
        ImageView imageView = helper.getView(R.id.fblbitem_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImg()).into(imageView);
        helper.setText(R.id.fblbitem_yfq, item.getPublishCount() + "人已发圈");
        // The delete button is visible only when isDelCircleFlag is true, but it is registered for
        // clicks in both cases below.
        if (!item.isDelCircleFlag()) {
            helper.getView(R.id.fblbitem_scfq).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fblbitem_scfq).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.fblbitem_scfq);
        helper.addOnClickListener(R.id.fblbitem_xzfq);
        RecyclerView recyclerView = helper.getView(R.id.fblbitem_content_rv);
        List<String> list = new ArrayList<>();
        PingJiaAdapter2 adapter2;
        // An empty video url selects the image grid and a non-empty one selects video, so a post
        // never shows both.
        if (IsEmpty.isEmpty(item.getVideoUrl())) {//图片列表
            helper.getView(R.id.fblbitem_content_rv).setVisibility(View.VISIBLE);
            helper.getView(R.id.fblbitem_videorl).setVisibility(View.GONE);
            // Null images leave the list empty, and the grid then has no cells.
            if (item.getImages() != null) {
                for (int i = 0; i < item.getImages().size(); i++) {
                    list.add(item.getImages().get(i).getImagePath());
                }
            }
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);
            adapter2 = new PingJiaAdapter2(R.layout.pingjia_item2, list);
            recyclerView.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.pjitem2img) {
                    Intent intent = new Intent(mContext, ShowItemsPicActivity.class);
                    // The cast holds because list was created as an ArrayList. The same instance
                    // backs the grid, so the tapped position indexes straight into it.
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) list);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        } else {//视频
            Log.d("vivivi",item.getVideoUrl());
            helper.getView(R.id.fblbitem_content_rv).setVisibility(View.GONE);
            helper.getView(R.id.fblbitem_videorl).setVisibility(View.VISIBLE);
            ImageView videoImg = helper.getView(R.id.fblbitem_video);
            videoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover uses the small path of the first image. With no images, nothing is loaded
            // into the cover.
            if (item.getImages()!=null && !item.getImages().isEmpty()) {
                Glide.with(mContext).load(item.getImages().get(0).getImagePathSmall()).into(videoImg);
            }
            videoImg.setOnClickListener(view -> {
                // Plays the post's video url fullscreen with an empty title.
                JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, item.getVideoUrl(), "");
            });
        }
    }
}
