/*
 * Searches orders by a recipient name or phone keyword and shows the results a page at a time in a
 * swipe-to-refresh list, where each row's buttons and menu act on that order. Every search,
 * refresh, load-more and reload sends the shared page field and the current keyword text to the
 * presenter. The presenter answers through setOrderSearchDataUI, where page decides whether the
 * reply replaces the list or is appended to it. Row actions are chosen by the tapped button's
 * label text, so the labels the adapter sets must match the switch cases. Success callbacks either
 * drop rows locally or reload from page 1.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.OrderSearchPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.zenrotor.mall.view.dialog.InputExpressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PutReOrder;
import com.example.baiqiujie.baiqiujie.bean.PutTuiHuanBean;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.v5kf.client.lib.V5ClientAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter used throughout is not declared here and comes from KBaseActivity through
 * initPresenter; view fields are filled by the generated OrderSearchActivity_ViewBinding.
 */
public class OrderSearchActivity extends KBaseActivity<OrderSearchPresenter> implements OrderSearchView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Root layout; the cancel-order dialog is shown anchored to its bottom edge.
     */
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    /**
     * Its text is read again on every request, including refresh and load-more, so text edited
     * without searching changes what the next page queries.
     */
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SwipeRefreshLayout swrSearch;
    /**
     * Built in initView with type 1; the success callbacks edit its getData list in place.
     */
    OrderListAdapter orderListAdapter;
    /**
     * One-based page of the last request: reset to 1 by new searches and reloads, incremented by
     * load-more, and read by setOrderSearchDataUI to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Starts the screen with no extras, so the search begins empty.
     */
    public static void jumpOrderSearchActivity(Activity activity) {
        Intent intent = new Intent(activity, OrderSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    /**
     * 隐藏输入法
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // Flag 0 sets no extra condition on hiding the keyboard for the window that holds v.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    protected void initView() {
        swrSearch.setColorSchemeColors(getContext().getResources().getColor(R.color.colormain));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("请输入收件人姓名或手机号");
        LinearLayoutManager orderLinearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(orderLinearLayoutManager);
        // Shown by the adapter whenever its data is empty, including before the first search.
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_search).title("why？搜索不到啊~").build();
        orderListAdapter = new OrderListAdapter(1, this);
        rcySeach.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(emptyView);
        swrSearch.setOnRefreshListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        orderListAdapter.setOnLoadMoreListener(this, rcySeach);
        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed; returning false for other actions
                // lets the default handling run.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // An empty keyword only shows a toast, with no request sent and page left
                        // unchanged.
                        if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                            ToastUtils.showShortToast(OrderSearchActivity.this, "请输入收件人姓名或手机号");
                        } else {
                            hideKeyboard(etSerachKeyword);
                            // A new search starts from page 1 so that the reply replaces the old
                            // results.
                            page = 1;
                            presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
                        }
                        return true;
                }
                return false;
            }
        });
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item stops the handler before any action.
                OrderBean.RowsBean oderItem = (OrderBean.RowsBean) adapter.getItem(position);
                if (oderItem == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ordfritem_btn1:
                        // The label text, not the id alone, picks the action, so one button serves
                        // several order states.
                        TextView tvBtn1 = (TextView) view.findViewById(R.id.ordfritem_btn1);
                        button1Click(tvBtn1.getText().toString(), oderItem);
                        break;
                    case R.id.ordfritem_btn2:
                        TextView tvBtn2 = (TextView) view.findViewById(R.id.ordfritem_btn2);
                        button2Click(tvBtn2.getText().toString(), oderItem);
                        break;
                    case R.id.ordfritem_btn3:
                        TextView tvBtn3 = (TextView) view.findViewById(R.id.ordfritem_btn3);
                        button3Click(tvBtn3.getText().toString(), oderItem);
                        break;
                    case R.id.ordfritem_rl:
                        // Orders in the safeguarding status open the safeguard detail page; all
                        // others open the normal detail page.
                        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(oderItem.getStatus())) {
                            SafeguardOrderDetailsActivity.jumpSafeguardOrderDeatilPage(OrderSearchActivity.this, oderItem.getOrderId());
                        } else {
                            OrderDetailsActivity.jumpOrderDeatilPage(OrderSearchActivity.this, oderItem.getOrderId());
                        }
                        break;
                    case R.id.img_show_more:
                        // The popup's single label is derived from the order status.
                        String showMoreStr = OrderStatusEnum.showMoreTxt(oderItem.getStatus());
                        showPopUp(view, showMoreStr, oderItem);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Shows a one-label popup just above the anchor and acts on that label when it is tapped.
     */
    private void showPopUp(View v, String showMoreStr, OrderBean.RowsBean oderItem) {
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.GRAY);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);
        final TextView tv = new TextView(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(linearParams);
        tv.setText(showMoreStr);
        tv.setTextSize(12f);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        linearLayout.addView(tv);
        // Fixed size of 160 by 90 pixels.
        final PopupWindow popupWindow = new PopupWindow(linearLayout, 160, 90);
        // Focusable and outside-touchable together with a background drawable let a tap outside
        // close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //获取popWindow显示的位置
        int[] location = new int[2];
        // Screen coordinates of the anchor's top-left corner.
        v.getLocationOnScreen(location);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs confirmation; the presenter is called only from the confirm
                // button, and deleteOrderSuccess then removes the row.
                if ("删除订单".equals(tv.getText())) {
                    popupWindow.dismiss();
                    SelectDialog.show(OrderSearchActivity.this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.orderDelete(oderItem.getOrderId());
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                } else if ("延迟收货".equals(tv.getText())) {
                    // A delay is allowed once per order; passing true marks the call as a delay,
                    // so orderConfirmSuccess reloads instead of removing the row.
                    if (!oderItem.isDelayedOnce()) {//是否延迟收货了
                        presenter.orderConfirm(oderItem.getOrderId(), true);
                    } else ToastUtils.showShortToast(OrderSearchActivity.this, "已经延迟收货了！");
                }
            }
        });
        // The popup's bottom meets the anchor's top: y is the anchor's top minus the popup height
        // of 90, so an anchor at y 500 puts the popup at y 410.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Handles the first button by its label; a label with no case does nothing.
     */
    private void button1Click(String button1Txt, OrderBean.RowsBean oderItem) {
        switch (button1Txt) {
            case "确认收货":
                // Receipt is confirmed only from the dialog's confirm button.
                SelectDialog.show(this, "确认收货", "检查商品完好后请确认收货哦！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.receiver(oderItem.getOrderId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
            case "删除订单":
                SelectDialog.show(this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.orderDelete(oderItem.getOrderId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
            case "付款":
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("orderId", oderItem.getOrderId());
                // Price goes to the payment screen as a String extra.
                intent.putExtra("price", "" + oderItem.getPrice());
                int paytime = (int) oderItem.getExpireTime() - (int) System.currentTimeMillis();
                intent.putExtra("paytime", paytime);
                this.startActivity(intent);
                break;
            case "提醒发货":
                presenter.orderRemind(oderItem.getOrderId());
                break;
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(this, oderItem.getOrderId());
                break;
            case "查看详情":
                SafeguardOrderDetailsActivity.jumpSafeguardOrderDeatilPage(this, oderItem.getOrderId());
                break;
            case "联系客服":
                // Opens the customer-service chat screen from the shared chat client instance.
                V5ClientAgent agent = V5ClientAgent.getInstance();
                agent.startV5ChatActivity(this);
                break;
            // Both in-progress states only show a toast.
            case "退款中":
            case "维权中":
                ToastUtils.showShortToast(this, "卖家已确认，请耐心等待");
                break;
            case "填写快递":
            case "修改退货单号":
                // Uses the refund id of the first goods line, so the order's goods list must be
                // non-empty.
                OrderSearchActivity.this.showWirteExpressDialog(oderItem.getGoodsList().get(0).getRefundId());
                break;
            case "申请退款":
                // The refund request covers the first goods line of the order.
                RefundOrChangeActivity.jumpRefundOrChangeActivity(this, oderItem.getOrderId(), oderItem.getStatus(), oderItem.getOrderCode(), oderItem.getGoodsList().get(0));
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(this, oderItem.getOrderId());
                break;
        }
    }

    /**
     * Second button, matched by label; a label with no case does nothing.
     */
    private void button2Click(String button2Text, OrderBean.RowsBean oderItem) {

        switch (button2Text) {
            case "查看物流":
                Intent intent = new Intent(this, WuLiuActivity.class);
                intent.putExtra("orderId",oderItem.getOrderId());
                this.startActivity(intent);
                break;
            case "取消订单":
                // The dialog hands back the chosen reason, which is sent with the order id;
                // orderCancleSuccess then reloads page 1.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String reason) {
                        presenter.orderCancle(oderItem.getOrderId(), reason);
                    }
                });
                cancleOrderDialog.showAtLocation(llOrderSearchContainer, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                SelectDialog.show(this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.orderDelete(oderItem.getOrderId());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                break;
            case "取消售后":
                // Reads the saved access token for the request body.
                String token = (String) SharedPreferencesHelper.getInstance(this, "baiqiujie").getValue("token", "");
                // The body is built before the dialog opens and is turned into JSON only when the
                // user confirms.
                PutTuiHuanBean putQuXiao = new PutTuiHuanBean();
                putQuXiao.setGoodsId(oderItem.getGoodsList().get(0).getGoodsId());
                putQuXiao.setOrderId(oderItem.getOrderId());
                putQuXiao.setOrderGoodsId(oderItem.getGoodsList().get(0).getId());//取第一个商品的orderGoodsId。
                putQuXiao.setAccess_token(token);
                SelectDialog.show(this, "提示", "取消售后将无法申请退换", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Gson gson = new Gson();
                        presenter.cancleAfterMarket(gson.toJson(putQuXiao));
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
        }
    }

    /**
     * Third button; only the add-to-cart label is handled.
     */
    private void button3Click(String button3Text, OrderBean.RowsBean oderItem) {

        switch (button3Text) {

            case "加入购物车":
                OrderAddCartBean addCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> orderCartList = new ArrayList<OrderAddCartBean.AddCartBean>();
                // Each goods line becomes one cart entry with its id, count and price, all sent in
                // one request; an order with two lines sends a list of two, and one with no goods
                // sends nothing.
                if (oderItem.getGoodsList() != null && oderItem.getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsListBean : oderItem.getGoodsList()) {
                        OrderAddCartBean.AddCartBean acb = new OrderAddCartBean.AddCartBean(goodsListBean.getGoodsId(),
                                goodsListBean.getCount(), goodsListBean.getPrice());
                        orderCartList.add(acb);
                    }
                    addCartBean.setOrderCartList(orderCartList);
                    presenter.orderAddCart(addCartBean);
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public OrderSearchPresenter initPresenter() {
        return new OrderSearchPresenter(this);
    }


    /**
     * Both views are wired to this method by the generated binding, which also debounces taps.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                // Same rule as the keyboard search action: an empty keyword shows a toast and
                // sends nothing.
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入收件人姓名或手机号");
                    return;
                }
                // Hides the keyboard using the tapped view's window token, as hideKeyboard does.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                page = 1;
                presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新拿最新的数据
        page = 1;
        // Reloads the first page for the current keyword; the spinner stops in
        // setOrderSearchDataUI once a non-null reply arrives.
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before requesting it with the current keyword text.
        page++;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void setOrderSearchDataUI(OrderBean bean) {
        // A null reply returns early, leaving the refresh spinner and load-more state as they
        // were.
        if (bean == null) {
            return;
        }
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            swrSearch.setRefreshing(false);
            orderListAdapter.getData().clear();
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                // Fewer than 20 rows marks the last page, so load-more is ended and disabled; 12
                // rows shows 12 with no loader, while exactly 20 keeps load-more on.
                if (bean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setEnableLoadMore(false);
                    orderListAdapter.setNewData(bean.getRows());
                } else {
                    orderListAdapter.setEnableLoadMore(true);
                    orderListAdapter.setNewData(bean.getRows());
                }
            } else {
                // With no rows the cleared list stays empty and the empty view shows.
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            // Stops the load-more spinner before deciding whether more pages remain.
            orderListAdapter.loadMoreComplete();
            if (bean.getRows() != null && bean.getRows().size() > 0) {
                // A short page is the last one, but its rows are still appended.
                if (bean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                orderListAdapter.addData(bean.getRows());
                orderListAdapter.notifyDataSetChanged();
            } else {
                orderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes the rows whose order id matches and redraws the list.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderCancleSuccess() {
        // Cancelling changes the order's state, so the list reloads from page 1 for the current
        // keyword.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void orderRemindSuccess() {
        // A reminder also reloads page 1 for the current keyword.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isDelayed) {
        //只有正常收货才从列表中去除。
        if (!isDelayed) {
            // Receipt drops the matching rows locally, while a delay only changes data on the row,
            // so that case reloads the list instead.
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        } else {
            refreshDataUI();
        }
    }

    @Override
    public void refreshDataUI() {
        // Reloads page 1 for the current keyword; orderConfirmSuccess also calls this after a
        // delay.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    /**
     * Collects the courier name and tracking code for the given refund and sends them to the
     * presenter as one JSON body.
     */
    private void showWirteExpressDialog(final String refundId) {
        InputExpressDialog inputExpressDialog = new InputExpressDialog(this, new InputExpressDialog.OnSubmitBtnClickListenner() {
            @Override
            public void onSubmit(String sendcode, String expressTxt) {
                PutReOrder putReOrder = new PutReOrder();
                putReOrder.setExpressName(expressTxt);
                putReOrder.setRefundId(refundId);
                putReOrder.setSendcode(sendcode);
                Gson gson = new Gson();
                presenter.writeExpress(gson.toJson(putReOrder));
            }
        });
        inputExpressDialog.show();
    }
}
