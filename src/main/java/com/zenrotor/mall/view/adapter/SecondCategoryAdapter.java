/*
 * Binds sub-category beans to rows whose text, selected state and colour follow isChecked.
 * setChecked rewrites that flag on every bean and redraws the list, so exactly one row is checked
 * when the position is in range.
 */
package com.zenrotor.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * Sub-categories of the checked first-level category; one of them is checked at a time.
 */
public class SecondCategoryAdapter extends BaseQuickAdapter<CategoryBean.SubCateListBean, BaseViewHolder> {

    public SecondCategoryAdapter() {
        super(R.layout.item_second_category, new ArrayList<>());
    }

    /**
     * Checks the sub-category at position and unchecks the others.
     */
    public void setChecked(int position) {
        // A position outside the list, such as -1, unchecks every row.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(i == position);
        }
        // Any row's state may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.SubCateListBean item) {
        helper.setText(R.id.tv_second_category, item.getSubName());
        helper.getView(R.id.tv_second_category).setSelected(item.isChecked());
        helper.setTextColor(R.id.tv_second_category, mContext.getResources().getColor(item.isChecked() ? R.color.colormain : R.color.color333333));
    }
}
