/*
 * Shows a single order's details and offers the actions allowed by its status. initData asks the
 * presenter for the order using the id passed in the intent. The presenter answers through the
 * OrderDetailsView callbacks: the bind methods fill in the address, goods, info list and
 * logistics, and the success callbacks close the screen. Each bottom button's label comes from
 * OrderStatusEnum for the current status, and its click handler chooses the action by matching
 * that same label text. The "more" popup likewise shows one label held in showMoreMenuTxt. The
 * button handlers read order data back through presenter.getOrderInfoBean().
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.main.event.OrderEvent;
import com.zenrotor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.zenrotor.mall.module.order.adapter.OrderGoodAdapter;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.OrderDetailsPresenter;
import com.zenrotor.mall.view.dialog.CancleOrderDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderDetailsActivity extends KBaseActivity<OrderDetailsPresenter>
    implements OrderDetailsView {
  @BindView(R.id.tv_order_status) TextView tvOrderStatus;
  @BindView(R.id.tv_address_name) TextView tvAddressName;
  @BindView(R.id.tv_address_phone) TextView tvAddressPhone;
  @BindView(R.id.tv_address_info) TextView tvAddressInfo;
  @BindView(R.id.rl_address) RelativeLayout rlAddress;
  @BindView(R.id.rcv_order_goods) RecyclerView rcvOrderGoods;
  @BindView(R.id.rcv_details_info) RecyclerView rcvDetailsInfo;
  @BindView(R.id.ll_bottom_btn) LinearLayout llBottomBtn;
  @BindView(R.id.tv_order_btn1) TextView tvOrderBtn1;
  @BindView(R.id.tv_order_btn2) TextView tvOrderBtn2;
  @BindView(R.id.tv_order_btn3) TextView tvOrderBtn3;
  @BindView(R.id.tv_logistics_info) TextView tvLogisticsInfo;
  @BindView(R.id.tv_logistics_time) TextView tvLogisticsTime;
  @BindView(R.id.ll_order_details) LinearLayout llOrderDetails;
  @BindView(R.id.rl_logistics) RelativeLayout rlLogistics;
  @BindView(R.id.img_logistics) ImageView imgLogistics;
  @BindView(R.id.view_divider) View viewDivider;
  @BindView(R.id.img_address_flag) ImageView imgAddressFlag;
  @BindView(R.id.img_show_more) ImageView imgShowMore;

  /**
   * Label of the single entry in the "more" popup. It is empty until bindOrderInfoDataToUI sets it
   * from the order status, and showPopUp only acts on the delete-order and delay-receipt labels.
   */
  private String showMoreMenuTxt = "";

  /**
   * Entry point for other screens: it stores the id under the "orderId" extra, the same key
   * getOrderId reads back.
   */
  public static void jumpOrderDeatilPage(Activity activity, String orderId) {
    Intent intent = new Intent(activity, OrderDetailsActivity.class);
    intent.putExtra("orderId", orderId);
    activity.startActivity(intent);
  }

  private String getOrderId() {
    // Returns null if the activity was started without the "orderId" extra.
    return getIntent().getStringExtra("orderId");
  }

  @Override protected void initView() {
    initToolBar(true, "订单详情");
  }

  @Override protected void initData() {
    // Starts the load. The results arrive later through bindOrderInfoDataToUI and the other bind
    // callbacks, not as a return value.
    presenter.getOrderInfoByOrderId(getOrderId());
  }

  @Override public OrderDetailsPresenter initPresenter() {
    return new OrderDetailsPresenter(this);
  }

  @Override protected int setLayoutId() {
    return R.layout.activity_order_details;
  }

  @OnClick({
      R.id.tv_order_btn1,R.id.tv_order_btn2,R.id.tv_order_btn3,R.id.rl_logistics,R.id.img_show_more
  })
  public void onClick(View view) {
    // The three bottom buttons pass their current label to a handler. Those labels were set by
    // setButtonStatus, so what a button does depends on the order status, not on which button it
    // is.
    switch (view.getId()) {
      case R.id.tv_order_btn1:
        button1Click(((TextView) findViewById(R.id.tv_order_btn1)).getText().toString());
        break;
      case R.id.tv_order_btn2:
        button2Click(((TextView) findViewById(R.id.tv_order_btn2)).getText().toString());
        break;
      case R.id.tv_order_btn3:
        button3Click(((TextView) findViewById(R.id.tv_order_btn3)).getText().toString());
        break;
      case R.id.rl_logistics:
        Intent intent = new Intent(OrderDetailsActivity.this, WuLiuActivity.class);
        intent.putExtra("orderId", getOrderId());
        startActivity(intent);
        break;
      case R.id.img_show_more:
        showPopUp(view);
        break;
    }
  }

  /**
   * Builds a one-item popup at runtime instead of inflating a layout. Its text is whatever
   * showMoreMenuTxt holds at the moment of the click.
   */
  private void showPopUp(View view) {
    LinearLayout linearLayout = new LinearLayout(this);
    linearLayout.setBackgroundColor(Color.GRAY);
    linearLayout.setGravity(Gravity.CENTER);
    // This resource background replaces the grey colour set on the line above.
    linearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);
    final TextView tv = new TextView(this);
    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));
    tv.setText(showMoreMenuTxt);
    tv.setTextSize(12);
    tv.setTextColor(getResources().getColor(R.color.color333333));
    linearLayout.addView(tv);
    // The size 160 by 90 is in pixels. The showAtLocation call reads getHeight() to place the
    // popup, so this fixed height also decides how far above the anchor it appears.
    final PopupWindow popupWindow = new PopupWindow(linearLayout,160, 90);
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    // With a background drawable set and outside touch enabled, a tap outside the popup dismisses
    // it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    tv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupWindow.dismiss();
        // The label is compared with the same literals that the buttons use. Any other label only
        // dismisses the popup.
        if ("删除订单".equals(tv.getText())) {
          SelectDialog.show(OrderDetailsActivity.this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",
              new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  presenter.orderDelete(getOrderId());
                }
              }, "取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {

                }
              });
        } else if ("延迟收货".equals(tv.getText())) {
          // Delaying receipt goes through orderConfirm with true. It is refused if the loaded
          // order reports that it has already been delayed once.
          if (!presenter.getOrderInfoBean().isDelayedOnce()) {
            presenter.orderConfirm(getOrderId(), true);
          } else {
            ToastUtils.showShortToast(OrderDetailsActivity.this, "已经延迟收货了！");
          }
        }
      }
    });
    // Subtracting the popup height from the anchor's on-screen y places the popup just above the
    // more icon, and it is left-aligned with the icon.
    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
        location[1] - popupWindow.getHeight());
  }

  private void button3Click(String s) {
    switch (s) {
      case "加入购物车":
        //获取当前订单信息 加入购物车
        OrderAddCartBean orderAddCartBean = new OrderAddCartBean();
        List<OrderAddCartBean.AddCartBean> cartBeans = new ArrayList<>();
        // Nothing is sent when the loaded order has a null or empty goods list. Otherwise every
        // item's goods id, count and price is copied into one cart request.
        if (presenter.getOrderInfoBean().getGoodsList() != null
            && presenter.getOrderInfoBean().getGoodsList().size() > 0) {
          for (OrderBean.RowsBean.GoodsListBean g : presenter.getOrderInfoBean().getGoodsList()) {
            cartBeans.add(new OrderAddCartBean.AddCartBean(g.getGoodsId(), g.getCount(), g.getPrice()));
          }
          orderAddCartBean.setOrderCartList(cartBeans);

          presenter.orderAddCart(orderAddCartBean);
        }
        break;
    }
  }

  private void button2Click(String s) {
    switch (s) {
      case "查看物流":
        Intent intent = new Intent(OrderDetailsActivity.this, WuLiuActivity.class);
        intent.putExtra("orderId", getOrderId());
        startActivity(intent);
        break;
      case "取消订单":
        // The dialog passes the reason text the user chose or typed back to orderCancle.
        // orderCancleSuccess then closes this screen.
        new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
          @Override public void onCancle(String text) {
            presenter.orderCancle(getOrderId(), text);
          }
        }).showAtLocation(llOrderDetails, Gravity.BOTTOM, 0, 0);
        break;
      case "删除订单":
        SelectDialog.show(this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                presenter.orderDelete(getOrderId());
              }
            }, "取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {

              }
            });
        break;
    }
  }

  private void button1Click(String s) {
    switch (s) {
      case "付款":
        Intent intent = new Intent(OrderDetailsActivity.this, PayActivity.class);
        intent.putExtra("orderId", getOrderId());
        // The price is sent as a string made by appending an empty string. The remaining pay time
        // is the order's expire time minus the current time in milliseconds, with both values cast
        // to int before subtracting.
        intent.putExtra("price", presenter.getOrderInfoBean().getPrice()+"");
        intent.putExtra("paytime",
            (int) presenter.getOrderInfoBean().getExpireTime() - (int) (System.currentTimeMillis()));
        startActivity(intent);
        break;
      case "提醒发货":
        //提醒发货
        presenter.orderRemind(getOrderId());
        break;
      case "确认收货":
        SelectDialog.show(this, "确认收货", "检查商品完好后请确认收货哦！", "确定",
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                // Passing false marks this as a plain receipt confirmation. The popup's delay
                // action calls the same method with true.
                presenter.orderConfirm(getOrderId(), false);
              }
            }, "取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {

              }
            });
        break;
      case "评价":
        OrderEvaluateActivity.jumpOrderEvaluate(this, getOrderId());
        break;
      case "查看评价":
        LookEvaluateActivity.jumpLookEvaluateActivity(this, getOrderId());
        break;
      case "删除订单":
        SelectDialog.show(this, "确定要删除此订单吗？", "删除之后不可恢复哦！", "确定",
            new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                presenter.orderDelete(getOrderId());
              }
            }, "取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {

              }
            });
        break;
    }
  }


  /**
   * Both confirming and delaying receipt end here, so either one closes the details screen.
   */
  @Override public void orderConfirmSuccess() {
    finish();
  }

  /**
   * 绘制顶部界面  0
   *
   * @param orderBean 数据
   */
  @Override public void bindOrderInfoDataToUI(OrderBean orderBean) {
    // Returns without touching the views when no order came back. Only the first row is shown, so
    // a response holding several orders shows just one.
    if (orderBean == null || orderBean.getRows() == null || orderBean.getRows().size() <= 0) {
      return;
    }

    OrderBean.RowsBean rowsBean = orderBean.getRows().get(0);
    if (rowsBean == null) {
      return;
    }
    tvAddressName.setText(rowsBean.getReceiverName());
    tvAddressPhone.setText(rowsBean.getReceiverTelephone());
    // Concatenating null parts turns them into the text "null". Removing that text keeps an
    // address with a missing part, such as no area, readable.
    tvAddressInfo.setText(
        (rowsBean.getAddressProvince() + rowsBean.getAddressCity() + rowsBean.getAddressArea()
            + rowsBean.getAddress()).replace("null", ""));
    tvOrderStatus.setText("订单状态:" + OrderStatusEnum.getDesc(rowsBean.getStatus()));
    // Delivery tracking is requested only for the posted-out and received statuses. For any other
    // status, bindDeliveryInfoDataToUI is not triggered from here and the logistics row keeps its
    // layout visibility.
    if (OrderStatusEnum.POSTED_OUT.getStatus().equals(rowsBean.getStatus())
        || OrderStatusEnum.RECEIVED.getStatus().equals(rowsBean.getStatus())) {
      presenter.getDeliveryInfo(getOrderId());
    }

    if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {
      bindOrderGoodsDataToUI(rowsBean.getOrderId(),rowsBean.getStatus(),rowsBean.getOrderCode(), rowsBean.getGoodsList());
    }
    //订单状态
    //按钮
    String s1 = OrderStatusEnum.getButton1(rowsBean.getStatus());
    String s2 = OrderStatusEnum.getButton2(rowsBean.getStatus());
    String s3 = OrderStatusEnum.getButton3(rowsBean.getStatus());
    //是否显示更多按钮
    boolean s4 = OrderStatusEnum.showMore(rowsBean.getStatus());

    // Stored for showPopUp rather than shown now, because the popup is built only when the more
    // icon is tapped.
    showMoreMenuTxt = OrderStatusEnum.showMoreTxt(rowsBean.getStatus());

    imgShowMore.setVisibility(s4 ? View.VISIBLE:View.GONE);

    // The whole bottom bar is hidden only when all three labels are empty. Otherwise each button
    // is shown or hidden on its own.
    if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3)) {
      llBottomBtn.setVisibility(View.GONE);
    } else {
      llBottomBtn.setVisibility(View.VISIBLE);
      setButtonStatus(tvOrderBtn1, s1);
      setButtonStatus(tvOrderBtn2, s2);
      setButtonStatus(tvOrderBtn3, s3);
    }
  }

  /***
   * 底部订单信息 订单状态 1
   */
  @Override public void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans) {
    // A new layout manager and adapter are made on every call, so repeated results replace the
    // list instead of adding to it. Turning off nested scrolling lets the list scroll with the
    // page that contains it.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setSmoothScrollbarEnabled(true);
    linearLayoutManager.setAutoMeasureEnabled(true);
    rcvDetailsInfo.setLayoutManager(linearLayoutManager);
    rcvDetailsInfo.setHasFixedSize(true);
    rcvDetailsInfo.setNestedScrollingEnabled(false);
    OrderDetailsInfoAdapter detailsInfoAdapter = new OrderDetailsInfoAdapter();
    detailsInfoAdapter.setNewData(orderInfoBeans);
    rcvDetailsInfo.setAdapter(detailsInfoAdapter);
    detailsInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read at the clicked position and the click is ignored if that returns null.
        // Only the copy button does anything: it puts the entry's description on the clipboard.
        OrderInfoBean infoBean = (OrderInfoBean) adapter.getItem(position);
        if (infoBean == null) return;
        switch (view.getId()) {
          case R.id.tv_order_info_copy:
            ClipboardManager cmb =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clipData = ClipData.newPlainText("Label", infoBean.getDesc());
            cmb.setPrimaryClip(clipData);
            ToastUtils.showShortToast(OrderDetailsActivity.this, "复制成功");
            break;
          default:
        }
      }
    });
  }

  /**
   * 物流情况 2
   */
  @Override public void bindDeliveryInfoDataToUI(
      List<DeliveryInfoBean.TraceDetailDOBean> deliveryInfoBean) {
    // When the trace list is null or empty, the logistics row and its divider are hidden.
    if (deliveryInfoBean != null && deliveryInfoBean.size() > 0) {
      rlLogistics.setVisibility(View.VISIBLE);
      viewDivider.setVisibility(View.VISIBLE);
      // The caller's list is reversed in place. Entry 0 is then the last trace in the order
      // received, and it is the only one shown.
      Collections.reverse(deliveryInfoBean);
      tvLogisticsInfo.setText(deliveryInfoBean.get(0).getRemark());
      tvLogisticsTime.setText(deliveryInfoBean.get(0).getTime());
    } else {
      rlLogistics.setVisibility(View.GONE);
      viewDivider.setVisibility(View.GONE);
    }
  }

  @Override public void orderCancleSuccess() {
    ToastUtils.showShortToast(this, "订单取消成功");
    // The event is posted with the "order_list" tag, so subscribers registered under that tag are
    // told this order changed before the screen closes.
    EventBus.getDefault().post(new OrderEvent(1, getOrderId()), "order_list");
    finish();
  }

  @Override public void deleteOrderSuccess(String orderId) {
    ToastUtils.showShortToast(this, "删除订单成功");
    // Uses the id reported by the presenter instead of re-reading the intent. The event is
    // otherwise the same one posted on cancel.
    EventBus.getDefault().post(new OrderEvent(1, orderId), "order_list");
    finish();
  }

  private void setButtonStatus(TextView textView, String s) {
    // An empty or null label hides the button. This is how a status with fewer than three actions
    // shows fewer buttons.
    if (!TextUtils.isEmpty(s)) {
      textView.setVisibility(View.VISIBLE);
      textView.setText(s);
    } else {
      textView.setVisibility(View.GONE);
    }
  }

  private void bindOrderGoodsDataToUI(String orderId,String orderStatus,String orderCode,List<OrderBean.RowsBean.GoodsListBean> goodsListBeans) {
    // Besides the raw status string, the adapter receives the status mapped by
    // OrderStatusEnum.getIntStatus and converted back to a string.
    OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(this,String.valueOf(OrderStatusEnum.getIntStatus(orderStatus)),orderId,orderStatus,orderCode);
    orderGoodAdapter.setNewData(goodsListBeans);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setSmoothScrollbarEnabled(true);
    linearLayoutManager.setAutoMeasureEnabled(true);
    rcvOrderGoods.setLayoutManager(linearLayoutManager);
    rcvOrderGoods.setHasFixedSize(true);
    rcvOrderGoods.setNestedScrollingEnabled(false);
    rcvOrderGoods.setAdapter(orderGoodAdapter);
  }
}
