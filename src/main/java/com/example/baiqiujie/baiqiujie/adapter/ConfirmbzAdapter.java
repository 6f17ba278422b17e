/*
 * Binds order-confirmation goods rows to items that show a name, a "×count" quantity, a
 * specification text and a cropped image. Item views are scaled with AutoUtils before their
 * holders are built.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.XiaDanBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ConfirmbzAdapter extends BaseQuickAdapter<XiaDanBean.DataBean.GoodsIdsBean, BaseViewHolder> {

    public ConfirmbzAdapter(int layoutResId, List<XiaDanBean.DataBean.GoodsIdsBean> list) {
        super(layoutResId,list);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaDanBean.DataBean.GoodsIdsBean item) {

        helper.setText(R.id.confirmobzitem_title, item.getName());
        // A count of 3 shows as "×3".
        helper.setText(R.id.confirmobzitem_count, "×"+item.getCount());
        // Joining strings turns a null spec into the text "null". For example, spec1 "红" with two
        // null specs gives "红nullnull".
        String guige = item.getSpec1()+item.getSpec2()+item.getSpec3();
        // Removing every "null" turns the example into "红"; a spec that really contains the text
        // "null" also loses it.
        String replace = guige.replace("null", "");
        helper.setText(R.id.confirmobzitem_guige, replace);
        ImageView img = helper.getView(R.id.confirmobzitem_img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.confirmobzitem_img));

    }
}
