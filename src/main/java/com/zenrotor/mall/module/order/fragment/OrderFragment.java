/*
 * Lists the user's orders for one status in a pull-to-refresh RecyclerView and runs the actions
 * offered on each row. initData, onRefresh and onLoadMoreRequested ask OrderPresenter for a page,
 * using the status from the arguments and pageIndex. The presenter answers through setData, which
 * replaces or appends rows, and through the success callbacks, which edit rows in place or reload
 * page 1. Row buttons are dispatched by their visible label to button1Click, button2Click,
 * button3Click or showPopUp, which open screens or call the presenter, often behind a confirm
 * dialog. EventBus registration in initView is paired with unregistering in onDestroyView.
 */
package com.zenrotor.mall.module.order.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.order.activity.LookEvaluateActivity;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.activity.OrderEvaluateActivity;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.OrderPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PatchOrderBean;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderFragment extends KBaseFragment<OrderPresenter> implements OrderView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.swrf_order)
    SwipeRefreshLayout swrfOrder;

    /**
     * Created in initView and nulled in onDestroy; every list change goes through its data list
     * followed by notifyDataSetChanged.
     */
    OrderListAdapter orderListAdapter = null;
    /**
     * 1-based page number shared by every list request: reset to 1 for a full reload and
     * incremented before fetching the next page; setData reads it to choose between replacing and
     * appending rows.
     */
    private int pageIndex = 1;

    /**
     * The only shown way to attach the status argument; getStatus depends on it, since a fragment
     * built without arguments has none to read.
     */
    public static OrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent unchanged as the filter for every page request, so each instance shows orders of a
     * single status.
     */
    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Delivered on the main thread for events posted with the tag order_list; only type 1 events
     * act, removing the row whose order id matches the event's, and a null adapter is skipped.
     */
    @Subscriber(tag = "order_list", mode = ThreadMode.MAIN)
    public void orderEvent(OrderEvent event) {
        if (null != event) {
            if (event.getType() == 1) {
                if (null != orderListAdapter && null != orderListAdapter.getData() && orderListAdapter.getData().size() > 0) {
                    for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                        if (event.getOrderId().equals(orderListAdapter.getData().get(i).getOrderId())) {
                            orderListAdapter.getData().remove(i);
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the status
     * comes from the arguments set in newInstance.
     */
    public OrderFragment() {

    }

    /**
     * 订单状态button3按键事件
     */
    private void button3Click(String btstr, OrderBean.RowsBean rowsBean) {
        // Only the add-to-cart label is handled: it copies each goods item's id, count and price
        // into one request and sends nothing when the order has no goods; other labels do nothing.
        switch (btstr) {
            case "加入购物车":
                OrderAddCartBean addCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> addlist = new ArrayList<>();
                if (null != rowsBean.getGoodsList() && rowsBean.getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean bean : rowsBean.getGoodsList()) {
                        addlist.add(new OrderAddCartBean.AddCartBean(bean.getGoodsId(), bean.getCount(), bean.getPrice()));
                    }
                    addCartBean.setOrderCartList(addlist);
                    presenter.orderAddCart(addCartBean);
                }
                break;
        }
    }

    /**
     * Handles the second row button by its label. View logistics opens the logistics screen for
     * the order, cancel asks for a remark in a bottom popup before calling orderCancle, and delete
     * asks for confirmation before orderDelete. Results arrive in orderCancleSuccess or
     * deleteOrderSuccess; an unmatched label does nothing.
     */
    private void button2Click(String btstr,OrderBean.RowsBean oderItem){
        switch (btstr) {
            case "查看物流":
                Intent intent5=new Intent(getActivity(), WuLiuActivity.class);
                intent5.putExtra("orderId",oderItem.getOrderId());
                startActivity(intent5);
                break;
            case "取消订单":
                new CancleOrderDialog(getActivity(), new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String remark) {
                        presenter.orderCancle(oderItem.getOrderId(),remark);
                    }
                }).showAtLocation(swrfOrder,Gravity.BOTTOM,0,0);
                break;
            case "删除订单":
                SelectDialog.show(getActivity(), "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.orderDelete(oderItem.getOrderId());
                    }
                }, "取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
        }
    }
    /**
     * Handles the first row button by its label, so the label each row shows decides which action
     * runs. Confirm receipt sends orderConfirm with false after a dialog, so orderConfirmSuccess
     * removes the row; remind leads to a reload in orderRemindSuccess.
     */
    private void button1Click(String btstr,OrderBean.RowsBean oderItem) {
        switch (btstr) {
            case "付款":
                Intent intent2 = new Intent(getActivity(), PayActivity.class);
                intent2.putExtra("orderId", oderItem.getOrderId());
                // The price travels as a string built by concatenation.
                intent2.putExtra("price", "" + oderItem.getPrice());
                // paytime is the current clock in milliseconds narrowed to int; the extra sent is
                // the order's expire time, also narrowed to int, minus that value.
                int paytime = (int) (System.currentTimeMillis());
                intent2.putExtra("paytime", (int) oderItem.getExpireTime() - paytime);
                startActivity(intent2);
                break;
            case "提醒发货":
                presenter.orderRemind(oderItem.getOrderId());
                break;
            case "确认收货":
                SelectDialog.show(getActivity(), "确认收货", "检查商品完好后请确认收货哦！", "确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.orderConfirm(oderItem.getOrderId(),false);
                    }
                }, "取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(getActivity(),oderItem.getOrderId());
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(getActivity(),oderItem.getOrderId());
                break;
            case "删除订单":
                SelectDialog.show(getActivity(), "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.orderDelete(oderItem.getOrderId());
                    }
                }, "取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
        }
    }

    /**
     * Shows a one-item menu holding the extra action for the row's status, placed just above the
     * tapped view.
     */
    private void showPopUp(View view, String btst, OrderBean.RowsBean oderItem) {
        LinearLayout mLinearLayout = new LinearLayout(getActivity());
        mLinearLayout.setBackgroundColor(Color.GRAY);

        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);

        final TextView tv = new TextView(getActivity());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setText(btst);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        mLinearLayout.addView(tv);
        // Fixed size of 160 by 90 pixels; focus, outside-touch and a background drawable are set
        // so that a tap outside the window closes it.
        final PopupWindow popupWindow = new PopupWindow(mLinearLayout, 160, 90);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // The window closes before the action runs, and the action is chosen by the label text, so
        // an unmatched label only closes it.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if ("删除订单".equals(tv.getText())) {
                    SelectDialog.show(getActivity(), "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.orderDelete(oderItem.getOrderId());
                        }
                    }, "取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                } else if ("延迟收货".equals(tv.getText())) {
                    // Delay is allowed once per order: orderConfirm with true is sent only while
                    // the row is not marked as delayed; otherwise a toast reports it.
                    if (!oderItem.isDelayedOnce()) {
                        presenter.orderConfirm(oderItem.getOrderId(), true);
                    } else {
                        ToastUtils.showShortToast(getActivity(), "已经延迟收货了！");
                    }
                }
            }
        });

        // Top-left corner is the anchor's screen position moved up by the popup height, so an
        // anchor at y 500 places the popup at y 410.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    @Override
    protected void initView() {
        // Must happen before any order_list event can arrive; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        swrfOrder.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrfOrder.setOnRefreshListener(this);
        RecyclerView.LayoutManager linformageAdapter = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyOrder.setLayoutManager(linformageAdapter);
        orderListAdapter = new OrderListAdapter(1,getActivity());
        EmptyView emptyView = new EmptyView.Builder(getActivity()).logo(R.mipmap.ic_empty_order).title("sorry~你已经没有订单了~").build();
        orderListAdapter.setEmptyView(emptyView);
        // Binding the load-more listener to rcyOrder makes scrolling to the end of the list call
        // onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, rcyOrder);
        rcyOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean oderItem = (OrderBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ordfritem_btn1:
                        // findViewById on a view with that id returns the view itself, so the
                        // clicked button's current label picks the action.
                        button1Click(((TextView) view.findViewById(R.id.ordfritem_btn1)).getText().toString(),oderItem);
                        break;
                    case R.id.ordfritem_btn2:
                        button2Click(((TextView) view.findViewById(R.id.ordfritem_btn2)).getText().toString(),oderItem);
                        break;
                    case R.id.ordfritem_btn3:
                        button3Click(((TextView) view.findViewById(R.id.ordfritem_btn3)).getText().toString(),oderItem);
                        break;
                    case R.id.img_show_more:
                        /**
                         * 订单其余更多操作
                         */
                        showPopUp(view, OrderStatusEnum.showMoreTxt(oderItem.getStatus()), oderItem);
                        break;
                    case R.id.ordfritem_rl:
                        /**
                         * 操作跳转详细页面
                         */
                        OrderDetailsActivity.jumpOrderDeatilPage(getActivity(), oderItem.getOrderId());
                        break;
                    case R.id.ordfritem_kefu:
                        /**
                         * 联系客服
                         */
                        presenter.getUserInfo(oderItem);
                        break;
                    case R.id.ordfritem_xgaddress:
                        /**
                         * 修改地址
                         */
                        Intent inten4 = new Intent(getActivity(), AddressManagerActivity.class);
                        // The order id and typego 2 go to the address screen; the chosen address
                        // comes back to onActivityResult under REQUEST_CODE.
                        inten4.putExtra("typego", "2");
                        inten4.putExtra("orderId", oderItem.getOrderId());
                        startActivityForResult(inten4, REQUEST_CODE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Ties the address request started from a row to the result checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 17;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the address screen that carries a non-null address extra.
        if (requestCode == REQUEST_CODE) {
            if (getActivity().RESULT_OK == resultCode) {
                if (null != data) {
                    OrderAddressBean orderAddressBean = (OrderAddressBean) data.getSerializableExtra("address");
                    if (null != orderAddressBean) {
                        // Builds the patch from the returned address; the order id also comes from
                        // that bean, not from the row that started the request. orderUpdate then
                        // reports back through addressModifySuccess.
                        PatchOrderBean patchOrderBean = new PatchOrderBean();
                        patchOrderBean.setReceiverName(orderAddressBean.getName());
                        patchOrderBean.setReceiverPhone(orderAddressBean.getPhone());
                        patchOrderBean.setProvince(orderAddressBean.getProvince());
                        patchOrderBean.setCity(orderAddressBean.getCity());
                        patchOrderBean.setArea(orderAddressBean.getArea());
                        patchOrderBean.setHouseNumber(orderAddressBean.getHouseNumber());
                        patchOrderBean.setOrderId(orderAddressBean.getOrderId());
                        presenter.orderUpdate(orderAddressBean.getOrderId(), patchOrderBean, orderAddressBean);
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The first load uses the current pageIndex, which starts at 1.
        presenter.getOrderListByStatus(getStatus(), pageIndex);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setData replace rows instead of appending them.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request: after the first full page this asks for page 2.
        pageIndex++;
        presenter.getOrderListByStatus(getStatus(), pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view and its bindings are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // orderEvent checks for this null before touching the list.
        orderListAdapter = null;
    }

    @Override
    public void setData(OrderBean data) {
        // A null result changes nothing, including the refresh indicator.
        if (null != data) {
            if (swrfOrder.isRefreshing()) {
                swrfOrder.setRefreshing(false);
            }
            if (pageIndex == 1) {
                if (null != data && null != data.getRows() && data.getRows().size() > 0) {
                    // Twenty rows count as a full page: fewer, such as 13, means no later page, so
                    // loading more is ended and disabled; exactly 20 keeps it enabled.
                    if (data.getRows().size() < 20) {
                        orderListAdapter.loadMoreEnd();
                        orderListAdapter.setNewData(data.getRows());
                        orderListAdapter.setEnableLoadMore(false);
                    } else {
                        orderListAdapter.setNewData(data.getRows());
                        orderListAdapter.setEnableLoadMore(true);
                    }
                } else {
                    // An empty first page clears the rows and ends paging.
                    orderListAdapter.setNewData(new ArrayList<OrderBean.RowsBean>());
                    orderListAdapter.loadMoreEnd();
                }

                orderListAdapter.notifyDataSetChanged();
            } else {
                // The pending load-more state is cleared first, then ended if the page is short or
                // empty; new rows are appended after the existing ones.
                orderListAdapter.loadMoreComplete();
                if (null != data && null != data.getRows() && data.getRows().size() > 0) {
                    if (data.getRows().size() < 20) {
                        orderListAdapter.loadMoreEnd();
                    }
                    orderListAdapter.addData(data.getRows());
                    orderListAdapter.notifyDataSetChanged();
                } else {
                    orderListAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes the row with the deleted order id, refreshing the list after each removal.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderCancleSuccess() {
        // Cancelling reloads from page 1 so the row's new state comes from a fresh request.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex);
    }

    @Override
    public void orderRemindSuccess() {
        // Same full reload as after a cancel.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex);
    }

    @Override
    public void orderConfirmSuccess(String orderid, boolean isDelay) {
        // A delay keeps the row and reloads the list, so the row knows it was delayed. A confirmed
        // receipt removes it from this list.
        if (!isDelay) {
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderid)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        } else {
            onRefresh();
        }
    }

    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean) {
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            // Each success raises the row's counter by one and copies the new receiver and
            // address, only while the counter is below 2: from 0 it goes to 1 and then 2, after
            // which later successes leave the row unchanged.
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId) && orderListAdapter.getData().get(i).getUpdateAddress() < 2) {
                orderListAdapter.getData().get(i).setUpdateAddress(orderListAdapter.getData().get(i).getUpdateAddress() + 1);
                orderListAdapter.getData().get(i).setReceiverName(orderAddressBean.getName());
                orderListAdapter.getData().get(i).setReceiverTelephone(orderAddressBean.getPhone());
                orderListAdapter.getData().get(i).setAddressProvince(orderAddressBean.getProvince());
                orderListAdapter.getData().get(i).setAddressCity(orderAddressBean.getCity());
                orderListAdapter.getData().get(i).setAddressArea(orderAddressBean.getArea());
                orderListAdapter.getData().get(i).setAddress(orderAddressBean.getHouseNumber());
            }
            orderListAdapter.notifyDataSetChanged();
        }

    }


}
