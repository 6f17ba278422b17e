/*
 * Shows each refund or return reason with a check icon whose drawable follows isChecked; the list
 * starts empty.
 */
package com.zenrotor.mall.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * Reasons of the refund / return dialog, each with a check mark when chosen.
 */
public class RefundOrReturnAdapter extends BaseQuickAdapter<RefundOrReturnReasonBean, BaseViewHolder> {

    public RefundOrReturnAdapter() {
        super(R.layout.item_refund_or_return_reason, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrReturnReasonBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        // Setting the image in both branches resets rows that are recycled from a checked reason.
        helper.setImageResource(R.id.img_reason_check, item.isChecked() ? R.drawable.gwc_check2 : R.drawable.gwc_check);
    }
}
