/*
 * Backs an order details screen. It loads one order, caches its first row and turns that row into
 * labelled summary rows, and it loads tracking steps. It also sends the order actions: add to
 * cart, confirm or extend receipt, remind to ship, cancel and delete. Each request reads the token
 * or member id from the view's context. Each action reply must show status 200 and code 0 before
 * the view hears of success, while the order load binds its data unchecked. Failed replies mostly
 * toast the server's message.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPresenter extends KBasePresenter<OrderDetailsView> {
    /**
     * Holds the first row from the last getOrderInfoByOrderId load. It is null until a load
     * returns at least one row and is replaced on each later load that has rows.
     */
    private OrderBean.RowsBean orderInfoBean;

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Returns null until a load with rows has finished, so callers must not read it before then.
     */
    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    /**
     * getOrderInfoByOrderId also calls this, so a value set here is overwritten by the next load
     * that returns rows.
     */
    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * 在售商品加购
     * @param orderAddCartBean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean){
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view == null){
                    return;
                }

                // Only a success toasts; a failed add-to-cart shows nothing and the view is not
                // notified.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    ToastUtils.showShortToast(view.getContext(), "在售商品加购成功");
                }
            }
        });
    }

    /**
     * 确认收货
     * @param orderCode
     * @param isExtend 是否延长
     */
    public void orderConfirm(String orderCode, boolean isExtend){
        HttpManager.orderConfirm(BQJSPUtils.getToken(view.getContext()), orderCode, isExtend, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                        // isExtend only picks which toast shows. Both cases then call
                        // orderConfirmSuccess, so the view gets the same callback for a confirm
                        // and for an extension.
                        if(!isExtend){
                            Toast.makeText(view.getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(view.getContext(), "延长收货成功", Toast.LENGTH_SHORT).show();
                        }

                        view.orderConfirmSuccess();
                    }else{
                        // Any other status or code shows the server's message and does not notify
                        // the view.
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 提醒发货
     * @param orderCode
     */
    public void orderRemind(String orderCode){
        HttpManager.orderRemind(BQJSPUtils.getToken(view.getContext()), orderCode, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    // A success shows a fixed toast only; the view gets no callback in either
                    // case.
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        Toast.makeText(view.getContext(), "星禾商城会尽快安排发货的哦！", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     * @param orderCode
     * @param cancelReason
     */
    public void orderCancle(String orderCode, String cancelReason){
        HttpManager.orderCancle(BQJSPUtils.getToken(view.getContext()), orderCode, cancelReason, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        Toast.makeText(view.getContext(), "订单取消成功", Toast.LENGTH_SHORT).show();
                        view.orderCancleSuccess();
                    }else{
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public void orderDelete(String orderCode){
        HttpManager.orderDelete(BQJSPUtils.getToken(view.getContext()), orderCode, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        // The order code is passed back, so the view knows which order was
                        // deleted.
                        view.deleteOrderSuccess(orderCode);
                    }else{
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    public void getDeliveryInfo(String orderCode){
        HttpManager.getDeliveryInfo(orderCode, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if(view == null){
                    return;
                }

                // A failed reply or null data binds nothing, so the view keeps its previous
                // tracking list.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null){
                    if(response.body().getData().getTraceDetailDO() != null && response.body().getData().getTraceDetailDO().size() > 0){
                        view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                    }else{
                        // With no trace steps, one step is built whose remark says the goods have
                        // shipped but detailed tracking is not available, timed at the data's
                        // insertedOn.
                        DeliveryInfoBean.TraceDetailDOBean traceDetailDOBean = new DeliveryInfoBean.TraceDetailDOBean();
                        traceDetailDOBean.setRemark("商品已发出、暂不支持具体物流信息查询");
                        traceDetailDOBean.setTime(response.body().getData().getInsertedOn());
                        List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeans = new ArrayList<>();
                        traceDetailDOBeans.add(traceDetailDOBean);
                        // The built list is written back into the response data, so the data and
                        // the bound list are the same one-element list.
                        response.body().getData().setTraceDetailDO(traceDetailDOBeans);
                        view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                    }
                }

            }
        });
    }

    public void getOrderInfoByOrderId(String orderId){
        // The first filter is empty, the order id goes second and the page is 1; the first row of
        // the result is then treated as this order.
        HttpManager.getOrderByStatus("", orderId, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                // Logs the whole response body through Logger before any check.
                Logger.d(response.body());
                if(view != null){
                    // The whole result is bound first with no status check, so the view may get
                    // null data. The summary rows below follow only when at least one row exists.
                    view.bindOrderInfoDataToUI(response.body().getData());

                    if(response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0){
                        // Only the first row is used and cached; further rows are ignored.
                        OrderBean.RowsBean orderInfoBean = response.body().getData().getRows().get(0);
                        setOrderInfoBean(response.body().getData().getRows().get(0));
                        if(orderInfoBean != null) {
                            List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
                            // Rows are added in a fixed order: order code, the three prices,
                            // optional discount totals, count, status, pay type, three timestamps
                            // and express number. Optional rows are skipped, not left blank. The
                            // order code row passes true as its third argument, as does the
                            // express row.
                            orderInfoBeans.add(new OrderInfoBean("订单编号", orderInfoBean.getOrderCode(), true));
                            orderInfoBeans.add(new OrderInfoBean("商品总价", "¥" + orderInfoBean.getOriginalPrice(), false));
                            orderInfoBeans.add(new OrderInfoBean("运费", "¥" + orderInfoBean.getPostFee(), false));
                            orderInfoBeans.add(new OrderInfoBean("实际付款", "¥" + orderInfoBean.getPrice(), false));
                            if(orderInfoBean.getGoodsList() != null && orderInfoBean.getGoodsList().size()> 0){
                                double commissions = 0;
                                double discountPrice = 0;
                                // Sums each item's commissions and discount price with
                                // DoubleArith.add. For example, two items with commissions 1.2 and
                                // 0.3 give 1.5.
                                for (int i = 0; i < orderInfoBean.getGoodsList().size(); i++) {
                                    commissions = DoubleArith.add(commissions, orderInfoBean.getGoodsList().get(i).getCommissions());
                                    discountPrice = DoubleArith.add(discountPrice, orderInfoBean.getGoodsList().get(i).getDiscountPrice());
                                }
                                // The commissions total fills the discount row and the
                                // discount-price total fills the shop discount row. They use
                                // Java's default double text, so 1.5 shows as "¥1.5" and 0 as
                                // "¥0.0". With a null or empty goods list, both rows are omitted.
                                orderInfoBeans.add(new OrderInfoBean("折扣", "¥" + commissions, false));
                                orderInfoBeans.add(new OrderInfoBean("店铺优惠", "¥" + discountPrice, false));
                            }
                            // A count of zero omits the row.
                            if(orderInfoBean.getCount() != 0){
                                orderInfoBeans.add(new OrderInfoBean("商品种数", String.valueOf(orderInfoBean.getCount()), false));
                            }
                            if(!TextUtils.isEmpty(orderInfoBean.getStatus())){
                                // The status text comes from OrderStatusEnum.getDesc; an empty
                                // status omits the row.
                                orderInfoBeans.add(new OrderInfoBean("订单信息", OrderStatusEnum.getDesc(orderInfoBean.getStatus()), false));
                            }
                            if(!TextUtils.isEmpty(orderInfoBean.getPayType())){
                                // Only the exact string "alipay" gets the first label; any other
                                // non-empty pay type gets the second label.
                                if("alipay".equals(orderInfoBean.getPayType())){
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "支付宝", false));
                                }else{
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "微信支付", false));
                                }
                            }
                            // Times of zero or less count as unset and are skipped; the rest are
                            // formatted by DateUtils.convertToString, as are the next two times.
                            if(orderInfoBean.getCreateTime() > 0){
                                orderInfoBeans.add(new OrderInfoBean("下单时间", DateUtils.convertToString(orderInfoBean.getCreateTime()), false));
                            }
                            if(orderInfoBean.getPayedTime() > 0){
                                orderInfoBeans.add(new OrderInfoBean("付款时间", DateUtils.convertToString(orderInfoBean.getPayedTime()), false));
                            }
                            if(orderInfoBean.getPostedOutTime() > 0){
                                orderInfoBeans.add(new OrderInfoBean("发货时间", DateUtils.convertToString(orderInfoBean.getPostedOutTime()), false));
                            }
                            // The express row needs both the company name and the send code,
                            // joined by one space.
                            if(!TextUtils.isEmpty(orderInfoBean.getExpressComparyName()) && !TextUtils.isEmpty(orderInfoBean.getSendcode())){
                                orderInfoBeans.add(new OrderInfoBean("快递单号", orderInfoBean.getExpressComparyName() + " " +orderInfoBean.getSendcode(), true));
                            }

                            // Sent only when a first row exists and is not null.
                            view.bindBottomInfoDataToUI(orderInfoBeans);
                        }
                    }

                }
            }
        });
    }
}
