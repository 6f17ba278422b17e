/*
 * Shows one 维权 order: its status, goods, refund state and reason, the latest logistics entry, and
 * lists of order details and receiver info. The page is opened with an "orderId" extra, and
 * initData asks SafeGuardOrderDetailsPresenter for order info and delivery info using that id. The
 * presenter answers through the SafeguardOrderDetailsView callbacks, each of which fills its own
 * part of the screen. The view fields are assigned by SafeguardOrderDetailsActivity_ViewBinding,
 * which also routes logistics-row clicks to onClick, and that click opens WuLiuActivity for the
 * same order.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.SafeguardStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.zenrotor.mall.module.order.adapter.OrderGoodAdapter;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.SafeGuardOrderDetailsPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;

import java.util.Collections;
import java.util.List;

/**
 * 维权订单详情
 */
public class SafeguardOrderDetailsActivity extends KBaseActivity<SafeGuardOrderDetailsPresenter>
        implements SafeguardOrderDetailsView {

    /**
     * Package-private so the binding class in this package can assign them; they are null before
     * binding and after unbind.
     */
    ImageView imgLogistics;                      //物流图标
    TextView tvLogisticsInfo;                    //物流信息
    TextView tvLogisticsTime;                    //物流时间
    RelativeLayout rlLogistics;                  //物流布局
    TextView tvSafeguardStatus;                  //维权状态
    TextView tvSafeguardTime;                    //维权时间
    TextView tvSafeguardDesc;                    //维权描述
    LinearLayout llSafeguradInfo;                //维权布局
    TextView tvOrderStatus;                      //订单状态
    RecyclerView rcvOrderGoods;                  //商品信息
    RecyclerView rcvDetailsInfo;                 //订单详情信息
    RecyclerView rcvOrderReceiverInfo;           //收货人信息
    LinearLayout llOrderDetails;                 //详情布局

    /**
     * Read from the launching intent on each call; it is null if the activity was started without
     * the "orderId" extra, and that null then goes to the presenter and to WuLiuActivity.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    /**
     * The key "orderId" must match the one getOrderId reads.
     */
    public static void jumpSafeguardOrderDeatilPage(Activity context, String orderId) {
        Intent intent = new Intent(context, SafeguardOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safeguard_order_details;
    }

    @Override
    protected void initView() {
        initToolBar(true, "维权订单");
    }

    @Override
    protected void initData() {
        // Two separate requests; each answer is bound by its own callback, so neither display
        // depends on the other having arrived first.
        presenter.getOrderInfoByOrderId(getOrderId());
        presenter.getDeliveryInfo(getOrderId());
    }

    @Override
    public SafeGuardOrderDetailsPresenter initPresenter() {
        return new SafeGuardOrderDetailsPresenter(this);
    }

    /**
     * The binding attaches this only to rl_logistics, and the id check ignores any other view
     * routed here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.rl_logistics) {
            Intent intent = new Intent(SafeguardOrderDetailsActivity.this, WuLiuActivity.class);
            intent.putExtra("orderId", getOrderId());
            startActivity(intent);
        }
    }

    @Override
    public void bindOrderInfoDataToUI(OrderBean orderBean) {
        // Only the first row is shown; a null response, null rows or an empty list return early
        // and leave the screen as it is.
        if (orderBean == null || orderBean.getRows() == null || orderBean.getRows().size() <= 0) {
            return;
        }
        OrderBean.RowsBean rowsBean = orderBean.getRows().get(0);
        if (rowsBean == null) {
            return;
        }
        tvOrderStatus.setText("订单状态:" + OrderStatusEnum.getDesc(rowsBean.getStatus()));
        if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {
            // Skipped for a missing or empty goods list, so no goods adapter is created in that
            // case.
            bindOrderGoodsDataToUI(rowsBean.getOrderId(), rowsBean.getStatus(),
                    rowsBean.getGoodsList(), rowsBean.getOrderCode());
        }
        // The text depends on both the refund status and the refund type, so one status can read
        // differently for different refund types.
        tvSafeguardStatus.setText(SafeguardStatusEnum.getDescWithRefundType(rowsBean.getRefundStatus(), rowsBean.getReFundType()));

        // Comparing from the constant side keeps a null refund status from throwing; only failed
        // or refused cases get the reason appended.
        if (SafeguardStatusEnum.REFUND_FAILED.getStatus().equals(rowsBean.getRefundStatus()) ||
                SafeguardStatusEnum.REFUSED.getStatus().equals(rowsBean.getRefundStatus())) {
            if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0
                    && !TextUtils.isEmpty(rowsBean.getGoodsList().get(0).getRefundReason())) {
                // The reason comes from the first goods item and is joined with no separator, e.g.
                // content "X" and reason "Y" show as "XY"; an empty reason falls back to the
                // content alone.
                tvSafeguardDesc.setText(SafeguardStatusEnum.getContentWithRefundType(rowsBean.getRefundStatus(), rowsBean.getReFundType()) + rowsBean.getGoodsList().get(0).getRefundReason());
            } else {
                tvSafeguardDesc.setText(SafeguardStatusEnum.getContentWithRefundType(rowsBean.getRefundStatus(), rowsBean.getReFundType()));
            }
        } else {
            tvSafeguardDesc.setText(SafeguardStatusEnum.getContentWithRefundType(rowsBean.getRefundStatus(), rowsBean.getReFundType()));
        }

        if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {
            // The time is taken from the first goods item only; with no goods the time view keeps
            // the visibility set in the layout.
            tvSafeguardTime.setText((DateUtils.convertToString(rowsBean.getGoodsList().get(0).getRefundTime(), "yyyy-MM-dd HH:mm:ss")));
            tvSafeguardTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans) {
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // before.
        rcvDetailsInfo.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailsInfoAdapter adapter = new OrderDetailsInfoAdapter();
        adapter.setNewData(orderInfoBeans);
        rcvDetailsInfo.setAdapter(adapter);
        // Only the copy button inside an item is handled: it puts that item's desc on the
        // clipboard as plain text and shows the toast 复制成功.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
                if (orderInfoBean == null) {
                    return;
                }
                if (view.getId() == R.id.tv_order_info_copy) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", orderInfoBean.getDesc());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(SafeguardOrderDetailsActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeans) {
        // With no trace entries the logistics row is hidden, so an earlier non-empty result is not
        // left on screen.
        if (traceDetailDOBeans == null || traceDetailDOBeans.size() <= 0) {
            rlLogistics.setVisibility(View.GONE);
            return;
        }
        rlLogistics.setVisibility(View.VISIBLE);
        // Reverses the caller's list in place, so the shown entry is the one that was last: [a, b,
        // c] becomes [c, b, a] and c is displayed.
        Collections.reverse(traceDetailDOBeans);
        tvLogisticsInfo.setText(traceDetailDOBeans.get(0).getRemark());
        tvLogisticsTime.setText(traceDetailDOBeans.get(0).getTime());
    }

    @Override
    public void bindAddressInfoDataToUI(List<OrderInfoBean> addressInfo) {
        rcvOrderReceiverInfo.setLayoutManager(new LinearLayoutManager(this));
        OrderDetailsInfoAdapter adapter = new OrderDetailsInfoAdapter();
        adapter.setNewData(addressInfo);
        adapter.setNewData(addressInfo);
        rcvOrderReceiverInfo.setAdapter(adapter);
    }

    private void bindOrderGoodsDataToUI(String orderId, String status, List<OrderBean.RowsBean.GoodsListBean> goodsListBeans, String orderCode) {
        // The status is passed twice, once converted through OrderStatusEnum.getIntStatus and made
        // a string, and once as received, along with the order id and code.
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(this, String.valueOf(OrderStatusEnum.getIntStatus(status)), orderId, status, orderCode);
        orderGoodAdapter.setNewData(goodsListBeans);
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(orderGoodAdapter);
    }
}
