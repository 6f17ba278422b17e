/*
 * Binds each order row of an order list: a nested OrderGoodAdapter for its goods, a summary of
 * item count, postage and amount paid, and a status text with up to three buttons. Orders in
 * safeguarding status take their text and buttons from SafeguardStatusEnum, keyed by refund
 * status; all others take them from OrderStatusEnum, keyed by order status. Button, service and
 * address-change clicks are only registered here and are delivered to the item child click
 * listener the host sets. For paid orders an OnAttachListener runs an address-change countdown
 * each time the row is attached and stops it on detach.
 */
package com.zenrotor.mall.module.order.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.SafeguardStatusEnum;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.SafeguardOrderDetailsActivity;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.RowsBean,BaseViewHolder> {

    /**
     * List type, passed to every nested goods adapter as a string, which that adapter compares
     * with "1", "2" and "3".
     */
    int mType;
    private Activity mActivity;

    public OrderListAdapter(int type, Activity activity){
        super(R.layout.ordfr_item,new ArrayList<>());
        mType = type;
        mActivity = activity;
    }

    /**
     * A null or empty value hides the button; any other value becomes its visible text.
     */
    private void setButtonStatus(TextView tv,String value ){

        if( !TextUtils.isEmpty(value)){
            tv.setVisibility(View.VISIBLE);
            tv.setText(value);
        }else {
            tv.setVisibility(View.GONE);
        }
    }



    @Override
    protected void convert(final BaseViewHolder helper, final OrderBean.RowsBean item) {
        // A holder marked not recyclable isn't handed to another order, so the views the attach
        // listener captures stay with this order's row.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.ordfritem_rl);
        helper.addOnClickListener(R.id.ordfritem_btn1);
        helper.addOnClickListener(R.id.ordfritem_btn2);
        helper.addOnClickListener(R.id.ordfritem_btn3);
        helper.addOnClickListener(R.id.ordfritem_kefu);
        helper.addOnClickListener(R.id.ordfritem_xgaddress);
        helper.addOnClickListener(R.id.img_show_more);
        // Both start hidden; only the attach listener of a paid order shows one of them.
        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
        helper.getView(R.id.ordfritem_kefu).setVisibility(View.GONE);

        final CountdownView countdownView = helper.getView(R.id.count_down_view);
        TextView tvButton1 = helper.getView(R.id.ordfritem_btn1);
        TextView tvButton2 = helper.getView(R.id.ordfritem_btn2);
        TextView tvButton3 = helper.getView(R.id.ordfritem_btn3);
        ImageView imageView = helper.getView(R.id.img_show_more);
        TextView tvStatusDesc = helper.getView(R.id.ordfritem_status);

        // A fresh goods adapter is made on each bind and carries this order's id, status and code
        // for its refund buttons.
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(mActivity,String.valueOf(mType),item.getOrderId(),item.getStatus(),item.getOrderCode());
        orderGoodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods-row clicks route by order status: safeguarding orders open the safeguard
                // details page, and all others open the normal order details.
                if(OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())){
                    SafeguardOrderDetailsActivity.jumpSafeguardOrderDeatilPage(mActivity,item.getOrderId());
                }else{
                    OrderDetailsActivity.jumpOrderDeatilPage(mActivity, item.getOrderId());
                }

            }
        });
        RecyclerView recyclerView = helper.getView(R.id.ordfritem_rvfine);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderGoodAdapter);

        if (item != null) {
            if (item.getGoodsList() != null) {
                // A null or empty goods list leaves the nested adapter with its initial empty
                // list.
                if (item.getGoodsList().size() > 0) {
                    orderGoodAdapter.setNewData(item.getGoodsList());
                    orderGoodAdapter.notifyDataSetChanged();
                }
            }
        }

        StringBuilder orderTotalInfo = new StringBuilder();
        //商品种数、邮费、实付款
        orderTotalInfo.append("共"+item.getCount()+"种商品");
        // Postage appears only when it is above zero; with postFee 0.0 the summary holds just the
        // count and the paid amount.
        orderTotalInfo.append(item.getPostFee() > 0.00 ? " 邮费: ¥"+item.getPostFee() : "");
        // For safeguarding orders the paid amount is DoubleArith.add of price and postage; other
        // orders show the price as it is.
        if(OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())){
            orderTotalInfo.append(" 实付款: ¥"+ DoubleArith.add(item.getPrice(),item.getPostFee()));
        }else{
            orderTotalInfo.append(" 实付款: ¥"+item.getPrice());
        }

        helper.setText(R.id.ordfritem_all, orderTotalInfo.toString());

        // For pending orders with a positive expiry time, this title is replaced below.
        helper.setText(R.id.ordfritem_title, "订单号:" + item.getOrderCode());

        if(!OrderStatusEnum.SAFEGUARDING.getStatus().equals(item.getStatus())){
            String status_desc = OrderStatusEnum.getDesc(item.getStatus());
            String button1Value = OrderStatusEnum.getButton1(item.getStatus());
            String button2Value = OrderStatusEnum.getButton2(item.getStatus());
            String button3Value = OrderStatusEnum.getButton3(item.getStatus());
            boolean showMore = OrderStatusEnum.showMore(item.getStatus());
            //有值就显示,没值就不显示
            setButtonStatus(tvButton1,button1Value);
            setButtonStatus(tvButton2,button2Value);
            setButtonStatus(tvButton3,button3Value);
            tvStatusDesc.setText(status_desc);
            imageView.setVisibility(showMore ? View.VISIBLE : View.GONE);

        }else{
            //退款
            String status_desc = SafeguardStatusEnum.getStatusDescWithRefundType(item.getRefundStatus(),item.getReFundType());
            String button1Value = SafeguardStatusEnum.getButton1(item.getRefundStatus());
            String button2Value = SafeguardStatusEnum.getButton2(item.getRefundStatus());
            String button3Value = SafeguardStatusEnum.getButton3(item.getRefundStatus());
            //有值就显示,没值就不显示
            setButtonStatus(tvButton1,button1Value);
            setButtonStatus(tvButton2,button2Value);
            setButtonStatus(tvButton3,button3Value);
            tvStatusDesc.setText(status_desc);
            imageView.setVisibility(View.GONE);
        }

        // Pending orders with lastExpireTime above zero show that time, formatted with the
        // minute-second pattern, instead of the order code; the full date-time form goes only to
        // the log.
        if (OrderStatusEnum.PENDING.getStatus().equals(item.getStatus())&& item.getLastExpireTime()> 0) {
            Logger.d( DateUtils.convertToString(item.getLastExpireTime(),"yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.ordfritem_title, "剩余" + DateUtils.convertToString(item.getLastExpireTime(),"mm分ss秒") + "自动关闭");
        }

        // Only paid orders run the countdown, and it starts when the row attaches, not during
        // binding.
        if(OrderStatusEnum.PAYED.getStatus().equals(item.getStatus())){
            countdownView.addOnAttachStateChangeListener(new OrderListAdapter.OnAttachListener(countdownView,item,helper));
        }
    }

    /**
     * Ties one row's countdown to window attachment; its fields and endTime are fixed when it is
     * built.
     */
    private class OnAttachListener implements View.OnAttachStateChangeListener{
        CountdownView countdownView;
        OrderBean.RowsBean item;
        BaseViewHolder helper;
        long endTime;
        public OnAttachListener(CountdownView countdownView, OrderBean.RowsBean item,BaseViewHolder helper){

            this.countdownView = countdownView;
            this.item = item;
            this.helper = helper;
            // The moment the address window closes, however long the row is off screen.
            this.endTime = SystemClock.elapsedRealtime() + item.getLastAddressTime();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // The countdown starts from the time left until endTime.
            long remainTime = endTime - SystemClock.elapsedRealtime();
            // The address window stays open only while updateAddress is below 2 and time remains.
            // Example: lastAddressTime 90000 at bind and an attach 30 s later give remainTime
            // 60000, a one-minute countdown.
            if(item.getUpdateAddress() < 2 && remainTime>0){
                helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.VISIBLE);
                helper.getView(R.id.ordfritem_kefu).setVisibility(View.GONE);
                countdownView.start(remainTime);
                // Stores the order on the view under the count_down_view key, which the interval
                // callback reads back.
                countdownView.setTag(R.id.count_down_view,item);
                // When time runs out, the address-change button is swapped for the service button.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {

                        countdownView.stop();
                        countdownView.allShowZero();
                        helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
                        helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
                    }
                });

                // Called every 1000 ms; it only reads back the tagged order.
                countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                    @Override
                    public void onInterval(CountdownView cv, long remainTime) {
                        OrderBean.RowsBean item = (OrderBean.RowsBean)cv.getTag(R.id.count_down_view);
                    }
                });
            }else{
                // With the window closed or no changes left, a running timer is stopped, the
                // display shows zeros and the service button replaces the address-change button.
                if(countdownView.isActivated()){
                    countdownView.stop();
                }
                countdownView.allShowZero();
                helper.getView(R.id.ordfritem_xgaddress).setVisibility(View.GONE);
                helper.getView(R.id.ordfritem_kefu).setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The timer stops when the view is off screen. On reattach it restarts from the time
            // then left until endTime.
            countdownView.stop();
        }
    }
}
