/*
 * Binds each GoodsFilterBean to a chip whose text is the name and whose selected state and text
 * colour follow isChecked. The list starts empty.
 */
package com.zenrotor.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * Filter chips of the mall filter window; a checked chip is drawn in the main colour.
 */
public class FilterAdapter extends BaseQuickAdapter<GoodsFilterBean, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsFilterBean item) {
        helper.setText(R.id.tv_filter, item.getName());
        helper.getView(R.id.tv_filter).setSelected(item.isChecked());
        // The colour is set in both branches, so a recycled row never keeps the previous item's
        // checked look.
        helper.setTextColor(R.id.tv_filter, mContext.getResources().getColor(item.isChecked() ? R.color.colormain : R.color.color333333));
    }
}
