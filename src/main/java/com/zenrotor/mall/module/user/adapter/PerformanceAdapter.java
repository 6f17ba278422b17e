/*
 * Lists monthly performance rows. The type given at construction decides what fills the two value
 * columns: 0 fills them from earnings and withdrawals, 1 from refund and cancel counts, and any
 * other type fills only the month.
 */
package com.zenrotor.mall.module.user.adapter;

import android.view.View;

import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PerformanceAdapter extends BaseQuickAdapter<PerformanceTotalBean, BaseViewHolder> {
    private int type;

    public PerformanceAdapter(List<PerformanceTotalBean> data,int type) {
        super(R.layout.inside_results_item, data);
        this.type = type;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales the inflated row before the holder is built, so sizing runs once per
        // created view rather than on every bind.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceTotalBean item) {
        helper.setText(R.id.resultitem_tv1,item.getMonth());
        //类型   0收益对比，1业务对比
        if (type == 0){
            // The empty-string prefix turns the numeric getters into text for setText.
            helper.setText(R.id.resultitem_tv2,""+item.getMonthEarned());
            helper.setText(R.id.resultitem_tv3,""+item.getWithDraw());
        }else if (type == 1){
            helper.setText(R.id.resultitem_tv2,""+item.getRefundCount());
            helper.setText(R.id.resultitem_tv3,""+item.getCancelCount());
        }
    }
}
