/*
 * Binds order rows for a team detail list, each showing the order code, the order time formatted
 * from epoch milliseconds and a status text from OrderStatusEnum. Each row then hosts its own
 * nested RecyclerView that lists the order's goods through TeamXqAdapter2. The avatar and name
 * views in the row layout are hidden for these rows.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.emun.OrderStatusEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.TeamXqBean;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TeamXqAdapter extends BaseQuickAdapter<TeamXqBean.DataBean.RowsBean, BaseViewHolder> {

    public TeamXqAdapter(int layoutResId, List<TeamXqBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamXqBean.DataBean.RowsBean item) {
        // Clears the status text so that a recycled row shows nothing left over from an earlier
        // item.
        helper.setText(R.id.xssideitem_zt, "");
        helper.setText(R.id.xssideitem_ddh, "订单号：" + item.getOrderCode());
        long time = item.getOrderTime();
        // Formats in the device's default time zone, so an order time of 0 ms prints as 1970-01-01
        // 00:00:00 only when that zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        String str = format.format(date);
        helper.setText(R.id.xssideitem_xdsj, "下单时间：" + str);
        String status = OrderStatusEnum.getDesc(item.getOrderStatus());
        helper.setText(R.id.xssideitem_fxdj, "订单状态：" + status);
        CircleImageView imageView = helper.getView(R.id.xssideitem_headimg);
        imageView.setVisibility(View.GONE);
        helper.getView(R.id.xssideitem_name).setVisibility(View.GONE);
        RecyclerView recyclerView = helper.getView(R.id.xssideitem_rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // A fresh layout manager and inner adapter are attached on every bind, because the row
        // view may be recycled from another order and must show this order's goods.
        TeamXqAdapter2 adapter2 = new TeamXqAdapter2(R.layout.insidexs2_item, item.getGoodsInfo());
        recyclerView.setAdapter(adapter2);
    }
}
