/*
 * Shows a paged, pull-to-refresh list of orders with status refund_applied and turns each row's
 * buttons into after-sales actions. initView wires the swipe layout, recycler view, adapter,
 * search icon and row child-click handler, and initData then requests page 1 from the presenter.
 * The presenter returns each page through setDataUI. pageIndex is the shared cursor: refreshDataUI
 * and onRefresh reset it to 1, onLoadMoreRequested increments it, and setDataUI branches on it to
 * replace or append rows.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.InputExpressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PutReOrder;
import com.example.baiqiujie.baiqiujie.bean.PutTuiHuanBean;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.v5kf.client.lib.V5ClientAgent;

/**
 * 退换订单Activity
 */
public class ExchangeOrderActivity extends KBaseActivity<ExchangeOrderPresenter>
        implements ExchangeOrderView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Assigned by ExchangeOrderActivity_ViewBinding rather than in this class.
     */
    RecyclerView ordreturnRv;
    ImageView orderSearch;
    SwipeRefreshLayout ordreturnCf;

    OrderListAdapter orderListAdapter = null;
    /**
     * The 1-based page last requested; setDataUI reads it to decide whether a response replaces
     * the list or extends it.
     */
    private int pageIndex = 1;

    public static void launchActivity(Activity sourceActivity) {
        Intent intent = new Intent(sourceActivity, ExchangeOrderActivity.class);
        sourceActivity.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(true, "退换货");
        ordreturnCf.setColorSchemeColors(getResources().getColor(R.color.colormain));
        ordreturnCf.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ordreturnRv.setLayoutManager(linearLayoutManager);

        orderListAdapter = new OrderListAdapter(1, this);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        // The adapter shows this empty view whenever it holds no rows, for example after setDataUI
        // clears the list for an empty first page.
        orderListAdapter.setEmptyView(emptyView);

        // Registering with the recycler view lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        orderListAdapter.setOnLoadMoreListener(this, ordreturnRv);
        ordreturnRv.setAdapter(orderListAdapter);


        orderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderSearchActivity.jumpOrderSearchActivity(ExchangeOrderActivity.this);
            }
        });

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends handling, so the button handlers and detail page never get a
                // null order.
                OrderBean.RowsBean rowsBean = (OrderBean.RowsBean) adapter.getItem(position);
                if (rowsBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ordfritem_btn1:
                        // The action is chosen from the button's current label, not its id,
                        // because each button slot covers several actions that button1Click and
                        // button2Click select by text; view is already the button, so findViewById
                        // returns it.
                        TextView button1 = view.findViewById(R.id.ordfritem_btn1);
                        button1Click(button1.getText().toString(), rowsBean);
                        break;
                    case R.id.ordfritem_btn2:
                        TextView button2 = view.findViewById(R.id.ordfritem_btn2);
                        button2Click(button2.getText().toString(), rowsBean);
                        break;
                    case R.id.ordfritem_rl:
                        // Tapping the row body opens the after-sales detail page for that order
                        // id.
                        SafeguardOrderDetailsActivity.jumpSafeguardOrderDeatilPage(ExchangeOrderActivity.this, rowsBean.getOrderId());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 第一个按钮的点击
     *
     * @param btnName
     * @param rowsBean
     */
    private void button1Click(String btnName, OrderBean.RowsBean rowsBean) {
        // Dispatches on the first button's label; any label not listed falls to default and does
        // nothing.
        switch (btnName) {
            case "联系客服":
                V5ClientAgent.getInstance().startV5ChatActivity(this);
                break;
            case "修改退货单号":
            case "填写快递":
                // Both "fill in courier" and "change return tracking number" open the same dialog,
                // keyed only by the first goods entry's refund id.
                showWirteExpressDialog(rowsBean.getGoodsList().get(0).getRefundId());
                break;
            case "申请退款":
                // The refund request page gets the order's id, status and code, plus only the
                // first goods entry.
                RefundOrChangeActivity.jumpRefundOrChangeActivity(this,
                        rowsBean.getOrderId(),
                        rowsBean.getStatus(),
                        rowsBean.getOrderCode(),
                        rowsBean.getGoodsList().get(0)
                );
                break;
            case "确认收货":
                // Confirm receipt goes to the presenter by order id; the list itself is not
                // changed here.
                presenter.receiver(rowsBean.getOrderId());
                break;
            case "退款中":
            case "维权中":
                // "Refunding" and "in after-sales" only show a notice that the seller has
                // confirmed and the user should wait.
                ToastUtils.showShortToast(this, "卖家已确认，请耐心等待");
                break;
            case "查看详情":
                SafeguardOrderDetailsActivity.jumpSafeguardOrderDeatilPage(this, rowsBean.getOrderId());
                break;
            default:
                break;
        }
    }

    /**
     * 第二个按钮的点击
     *
     * @param btnName
     * @param rowsBean
     */
    private void button2Click(String btnName, OrderBean.RowsBean rowsBean) {
        // Second button: "view logistics" opens WuLiuActivity with the order id under the extra
        // key orderId; "cancel after-sales" asks for confirmation before sending anything.
        switch (btnName) {
            case "查看物流":
                Intent intent = new Intent(this, WuLiuActivity.class);
                intent.putExtra("orderId", rowsBean.getOrderId());
                startActivity(intent);
                break;
            case "取消售后":
                // The token (empty if none is stored) and the request body are read when the
                // button is tapped, before the dialog opens, so confirming later sends those
                // captured values.
                String token = (String) SharedPreferencesHelper.getInstance(this, "baiqiujie").getValue("token", "");
                PutTuiHuanBean putTuiHuanBean = new PutTuiHuanBean();
                putTuiHuanBean.setGoodsId(rowsBean.getGoodsList().get(0).getGoodsId());
                putTuiHuanBean.setOrderId(rowsBean.getOrderId());
                putTuiHuanBean.setOrderGoodsId(rowsBean.getGoodsList().get(0).getId());
                putTuiHuanBean.setAccess_token(token);

                SelectDialog.show(this, "提示", "取消售后将无法申请退换", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the confirm button sends the request, as Gson JSON;
                                // putTuiHuanBean is effectively final, so the listener can capture
                                // it.
                                presenter.cancleAfterMarket(new Gson().toJson(putTuiHuanBean));
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 填写快递的
     *
     * @param refundId
     */
    private void showWirteExpressDialog(String refundId) {
        // The dialog returns the tracking code and courier name. They are packed with the captured
        // refundId into JSON and passed to presenter.writeExpress.
        InputExpressDialog inputExpressDialog = new InputExpressDialog(this, new InputExpressDialog.OnSubmitBtnClickListenner() {
            @Override
            public void onSubmit(String sendCoed, String expressName) {
                PutReOrder putReOrder = new PutReOrder();
                putReOrder.setExpressName(expressName);
                putReOrder.setRefundId(refundId);
                putReOrder.setSendcode(sendCoed);
                presenter.writeExpress(new Gson().toJson(putReOrder));
            }
        });
        inputExpressDialog.show();
    }

    @Override
    protected void initData() {
        // Every request from this class uses the refund_applied filter, so refreshing and paging
        // stay within returns and exchanges.
        presenter.getOrderListByStatus("refund_applied", pageIndex);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    @Override
    public void setDataUI(OrderBean orderBean) {
        // A null response returns early, leaving both the list and the refresh spinner as they
        // were.
        if (null == orderBean) {
            return;
        }
        if (ordreturnCf.isRefreshing()) {
            ordreturnCf.setRefreshing(false);
        }
        //首次加载
        if (pageIndex == 1) {
            //判断第一页是否小于20条
            if (null != orderBean.getRows() && orderBean.getRows().size() > 0) {
                // A page of 20 rows counts as full. A first page of, say, 12 rows is final, so
                // load-more is ended and disabled; a page of 20 may have more after it, so
                // load-more stays enabled.
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(false);
                } else {
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // An empty first page clears the old rows and ends load-more.
                orderListAdapter.setNewData(null);
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            // On later pages, loadMoreComplete first clears the loading footer, then loadMoreEnd
            // marks the end when the page is short or empty. For example, page 3 with 7 rows
            // appends them and stops further loads.
            orderListAdapter.loadMoreComplete();
            if (null != orderBean.getRows() && orderBean.getRows().size() > 0) {
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                orderListAdapter.addData(orderBean.getRows());
                orderListAdapter.notifyDataSetChanged();
            } else {
                orderListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void refreshDataUI() {
        // Resetting to 1 before the request makes setDataUI replace the list instead of appending;
        // onRefresh does the same for a swipe.
        pageIndex = 1;
        presenter.getOrderListByStatus("refund_applied", pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.getOrderListByStatus("refund_applied", pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so when the response arrives setDataUI sees a page above
        // 1 and appends.
        pageIndex++;
        presenter.getOrderListByStatus("refund_applied", pageIndex);
    }


}
