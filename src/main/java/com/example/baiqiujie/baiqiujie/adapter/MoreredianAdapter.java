/*
 * Shows news rows with a title, a time and an optional picture. The time is built by reading
 * newsId as epoch milliseconds and formatting it in the device's default locale and time zone.
 * Taps on morerdallrl reach the host through BaseQuickAdapter's item-child click listener.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.SyRdBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoreredianAdapter extends BaseQuickAdapter<SyRdBean.DataBean, BaseViewHolder> {


    public MoreredianAdapter(int layoutResId, List<SyRdBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyRdBean.DataBean item) {
        // Registering the id here is what lets the host's item-child click listener receive taps
        // on morerdallrl.
        helper.addOnClickListener(R.id.morerdallrl);
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                .getDefault());

        // newsId must be a decimal long; any other text makes Long.parseLong throw
        // NumberFormatException during the bind. Example: "0" formats as 1970-01-01 00:00:00 on a
        // device in UTC.
        long lcc = Long.parseLong(item.getNewsId());

        Date date = new Date(lcc);

        helper.setText(R.id.mrditem_tv,item.getNewsTitle());
        helper.setText(R.id.mrditem_tv2,sdr.format(date));

        if (!IsEmpty.isEmpty(item.getImgUrl())){

            ImageView img = helper.getView(R.id.mrditem_img);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .into((ImageView) helper.getView(R.id.mrditem_img));

        } else {
            // Loading null into a recycled ImageView clears the picture left there by the row it
            // showed before.
            Glide.with(mContext)
                    .load((String) null)
                    .into((ImageView) helper.getView(R.id.mrditem_img));
        }
    }
}
