/*
 * Lets the user choose an after-sale type for one order item, then opens the matching form and
 * closes itself. The launcher stores order id, status, code and the item in Intent extras.
 * initView shows the item with its total and hides the first option for received orders. The three
 * option rows start RefundActivity with "refund_only" or "cancel", or ChangeActivity with
 * "replace", passing the same extras on.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderGoodAdapter;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw KBaseActivity type because it has no presenter.
 */
public class RefundOrChangeActivity extends KBaseActivity {

    @BindView(R.id.tuihuan_t1img)
    ImageView tuihuanT1img;
    @BindView(R.id.tuihuan_t1tv)
    TextView tuihuanT1tv;
    @BindView(R.id.lxxz_rl1)
    RelativeLayout lxxzRl1;
    @BindView(R.id.tuihuan_t2img)
    ImageView tuihuanT2img;
    @BindView(R.id.tuihuan_t2tv)
    TextView tuihuanT2tv;
    @BindView(R.id.lxxz_rl2)
    RelativeLayout lxxzRl2;
    @BindView(R.id.tuihuan_t3img)
    ImageView tuihuanT3img;
    @BindView(R.id.tuihuan_t3tv)
    TextView tuihuanT3tv;
    @BindView(R.id.lxxz_rl3)
    RelativeLayout lxxzRl3;
    @BindView(R.id.lxxz_all)
    TextView lxxzAll;
    @BindView(R.id.lxxz_rv)
    RecyclerView lxxzRv;


    /**
     * The item is stored under "goodsList", a different key from RefundActivity's;
     * jumpRefundActivity stores it again under its own key.
     */
    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, OrderBean.RowsBean.GoodsListBean goodsList) {
        Intent intent = new Intent(activity, RefundOrChangeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("goodsList", goodsList);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }


    /**
     * Null if the caller did not supply the item, in which case initView's calls on it throw.
     */
    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsList");
    }

    @Override
    protected void initView() {
        initToolBar(true, "选择类型");
        // Same adapter arguments as RefundActivity uses, showing a one-element list with the
        // single item.
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(this, String.valueOf(1), getOrderId(), "0", getOrderCode());
        lxxzRv.setLayoutManager(new LinearLayoutManager(this));
        lxxzRv.setAdapter(orderGoodAdapter);
        List<OrderBean.RowsBean.GoodsListBean> list = new ArrayList<>();
        list.add(getGoodsList());
        orderGoodAdapter.setNewData(list);
        orderGoodAdapter.notifyDataSetChanged();
        // The total is unit price times count, for example price 8 and count 3 give 24.
        lxxzAll.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + getGoodsList().getPrice() * getGoodsList().getCount());
        // For received orders the first row, refund only, is hidden, leaving return-and-refund and
        // exchange.
        lxxzRl1.setVisibility(OrderStatusEnum.RECEIVED.getStatus().equals(getOrderStatus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tui_huan;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null; this screen never uses a presenter.
        return null;
    }

    @OnClick({R.id.lxxz_rl1, R.id.lxxz_rl2, R.id.lxxz_rl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each option finishes this screen right after starting the next one, so Back from
            // that form skips this chooser.
            case R.id.lxxz_rl1:
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "refund_only", getOrderStatus(), getOrderCode());
                finish();
                break;
            case R.id.lxxz_rl2:
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "cancel", getOrderStatus(), getOrderCode());
                finish();
                break;
            case R.id.lxxz_rl3:
                ChangeActivity.jumpChangeActivity(this, getGoodsList(), getOrderId(), "replace", getOrderCode());
                finish();
                break;
            default:
                break;
        }
    }
}
