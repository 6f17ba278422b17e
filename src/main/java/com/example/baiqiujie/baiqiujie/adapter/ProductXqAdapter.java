/*
 * Binds selectable video or preview thumbnails, each showing a duration badge, a center-cropped
 * image and a check icon. The icon reflects the item's check flag, and taps on it are forwarded to
 * the owner's item-child listener. change turns a duration in seconds into minutes and seconds
 * text. The extra constructor arguments are stored in fields.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.StringCheckBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProductXqAdapter extends BaseQuickAdapter<StringCheckBean.DataBean, BaseViewHolder> {

    private TextView productxqXiazai;
    private boolean isSss;
    private int size;
    private ImageView productxqXuanzeimg;

    public ProductXqAdapter(int layoutResId, List<StringCheckBean.DataBean> data,int size, ImageView productxqXuanzeimg, TextView productxqXiazai, boolean isSss) {
        super(layoutResId, data);
        this.size = size;
        this.productxqXuanzeimg=productxqXuanzeimg;
        this.productxqXiazai=productxqXiazai;
        this.isSss=isSss;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringCheckBean.DataBean item) {

        // A video time of "0" hides the badge; any other value must parse as an integer, or
        // parseInt throws, and a null value also fails there.
        if ("0".equals(item.getVideoTime())){
            helper.getView(R.id.prodxqitem_tfrl).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.prodxqitem_tfrl).setVisibility(View.VISIBLE);
            helper.setText(R.id.prodxqitem_tftv,change(Integer.parseInt(item.getVideoTime())));
        }
        ImageView imageView=helper.getView(R.id.prodxqitem_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getSss()).into(imageView);
        ImageView xuanze=helper.getView(R.id.prodxqitem_xuanze);
        // The drawable follows the item's check flag on every bind, so recycled rows never keep a
        // stale selection icon.
        if (item.isCheck()){
            xuanze.setImageResource(R.drawable.yugaoxuan2);
        }else {
            xuanze.setImageResource(R.drawable.yugaoxuan1);
        }

        // Registering the selector means taps on it reach the owner's item-child listener, where
        // the check state can be handled.
        helper.addOnClickListener(R.id.prodxqitem_xuanze);
    }
    /**
     * Returns total minutes and seconds, with hours folded back into minutes and no zero padding.
     * For 3725, seconds = 3725 % 3600 = 125, hours = 1, minutes = 2 and seconds = 5, giving
     * "62:5". For 90, the result is "1:30". Exactly 3600 takes the else branch and gives "60:0".
     */
    public  String  change(int time){
        int hours=0;
        int minutes=0;
        int seconds= time%3600;
        if (time>3600){
            hours=time/3600;
            if (seconds!=0){
                if (seconds>=60){
                    minutes=seconds/60;
                    seconds=seconds%60;
                }
            }else {
                seconds=0;
            }
        }else {
            minutes=time/60;
            seconds=time%60;
        }
        return (hours*60+minutes)+":"+seconds;
    }
}
