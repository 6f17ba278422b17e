package com.zenrotor.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * First-level categories of the category window; one of them is checked at a time.
 */
public class FirstCategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public FirstCategoryAdapter() {
        super(R.layout.item_first_category, new ArrayList<>());
    }

    /**
     * Checks the category at position and unchecks the others.
     */
    public void setChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_first_category, item.getParentName());
        helper.getView(R.id.tv_first_category).setSelected(item.isChecked());
        helper.setTextColor(R.id.tv_first_category, mContext.getResources().getColor(item.isChecked() ? R.color.colormain : R.color.color333333));
    }
}
