/*
 * Binds category entries to syfl_item rows in a quick-adapter list that starts empty. Each row
 * shows the category name and an image that Glide loads from the entry's pic, and taps on the
 * syflitem_all view go to the adapter's child click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.widget.ImageView;

import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseQuickAdapter<HomeBaseInfoBean.CateListBean ,BaseViewHolder > {
    public CategoryAdapter(){
        super(R.layout.syfl_item,new ArrayList<>());
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBaseInfoBean.CateListBean item) {
        helper.setText(R.id.syflitem_tv,item.getCategoryName());
        Glide.with(mContext).load(item.getPic()).into((ImageView)helper.getView(R.id.syflitem_img));
        helper.addOnClickListener(R.id.syflitem_all);
    }
}
