/*
 * Binds one withdrawal record to each row of txmx_item. The record's status picks the status label
 * and which timestamp is shown. The requested amount, transferred amount and service fee are shown
 * as text, and the row container is registered for the adapter's child-click callback.
 */
package com.zenrotor.mall.module.inside.adapter;

import android.view.View;

import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WithDrawListAdapter extends BaseQuickAdapter<WithDrawListBean.RowsBean, BaseViewHolder> {

    public WithDrawListAdapter() {
        super(R.layout.txmx_item, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils rescales the inflated row before the holder wraps it.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.RowsBean item) {
        // The long timestamps go into the Date constructor, which takes them as epoch
        // milliseconds, and are formatted in the device's locale and time zone.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        helper.setText(R.id.txmxitem_danhao, "订单单号:" + item.getCashCode());
        // applying shows the apply time, nopay the confirmed time and successed the dealed time,
        // while failed and reject show the apply time. Any other status sets neither the label nor
        // the time.
        if ("applying".equals(item.getStatus())) {
            helper.setText(R.id.txmxitem_zt, "待审核");
            helper.setText(R.id.txmxitem_tiem, "申请时间" + mSimpleDateFormat.format(new Date(item.getApplyTime())));
        } else if ("nopay".equals(item.getStatus())) {
            helper.setText(R.id.txmxitem_zt, "待打款");
            helper.setText(R.id.txmxitem_tiem, "审核时间" + mSimpleDateFormat.format(new Date(item.getConfirmedTime())));
        } else if ("successed".equals(item.getStatus())) {
            helper.setText(R.id.txmxitem_zt, "已打款");
            helper.setText(R.id.txmxitem_tiem, "打款时间" + mSimpleDateFormat.format(new Date(item.getDealedTime())));
        } else if ("failed".equals(item.getStatus())) {
            helper.setText(R.id.txmxitem_zt, "无效");
            helper.setText(R.id.txmxitem_tiem, "申请时间" + mSimpleDateFormat.format(new Date(item.getApplyTime())));
        } else if ("reject".equals(item.getStatus())) {
            helper.setText(R.id.txmxitem_zt, "驳回");
            helper.setText(R.id.txmxitem_tiem, "申请时间" + mSimpleDateFormat.format(new Date(item.getApplyTime())));
        }
        // Plain string concatenation, so an amount of 98.5 shows as "+98.5".
        helper.setText(R.id.txmxitem_price, "+" + item.getTransferedAmount());
        helper.setText(R.id.txmx_tabtv1, item.getAmount() + "");//申请金额
        helper.setText(R.id.txmx_tabtv2, item.getTransferedAmount() + "");//到账金额
        helper.setText(R.id.txmx_tabtv3, item.getServiceFee() + "");//服务费

        // Clicks on this view go to the adapter's child-click listener rather than the whole-item
        // listener.
        helper.addOnClickListener(R.id.txmxitem_rl);
    }


}
