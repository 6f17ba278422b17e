/*
 * Binds each short video record into a list item. Each item holds a looping player fed with the
 * record's video url and title, a poster loaded with Glide, the owner name, the title and a
 * relative publish date. The goods list, download and goods details areas are registered as child
 * clicks, so the adapter's item child click listener handles them. The goods details area appears
 * only when the record has a goods id.
 */
package com.zenrotor.mall.module.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;

import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 功能描述：短视频适配器
 */
public class ShortVideoListAdapter extends BaseQuickAdapter<ShortVideoBean.RecordsBean, BaseViewHolder> {


    public ShortVideoListAdapter(List<ShortVideoBean.RecordsBean> list) {
        super(R.layout.item_tiktok, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoBean.RecordsBean item) {
        // Each holder stays bound to one item, so one position's player state is not reused by
        // another.
        helper.setIsRecyclable(false);  //防止滑动错乱

        Logger.d(item.getTitle());

        JzvdStdTikTok jzvd = helper.getView(R.id.videoplayer);
        TextView tvUserName = helper.getView(R.id.tv_short_video_user_name);
        TextView tvTitle = helper.getView(R.id.tv_short_video_title);
        TextView tvPublishDate = helper.getView(R.id.tv_short_video_publish_date);
        LinearLayout llGoodsList = helper.getView(R.id.ll_goods_list);
        LinearLayout llDownload = helper.getView(R.id.ll_download);
        LinearLayout llGoodsDetails = helper.getView(R.id.ll_goods_details);

        //设置子控件点击事件
        helper.addOnClickListener(R.id.ll_goods_list);
        helper.addOnClickListener(R.id.ll_download);
        helper.addOnClickListener(R.id.ll_goods_details);

        JZDataSource jzDataSource = new JZDataSource(item.getVideoUrlAli(), item.getTitle());
        // Looping is set on the data source before setUp, so the clip restarts on its own when it
        // ends.
        jzDataSource.looping = true;
        jzvd.setUp(jzDataSource, 0);
        Glide.with(mContext).load(item.getMainPictureUrlAli()).into(jzvd.posterImageView);

        tvUserName.setText("@" + item.getOwnerName());
        tvTitle.setText(item.getTitle());

        // The inserted-on string is parsed to a date, then rendered as relative text by DateUtils.
        tvPublishDate.setText(DateUtils.getTimeFormatText(DateUtils.convertToDate(item.getInsertedOn())));

        // A null or empty goods id hides the goods details entry.
        if (TextUtils.isEmpty(item.getGoodsId())) {
            llGoodsDetails.setVisibility(View.GONE);
        } else {
            llGoodsDetails.setVisibility(View.VISIBLE);
        }
    }
}
