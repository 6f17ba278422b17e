/*
 * Loads one after-sale (safeguard) order by its code and turns it into label/value rows for the
 * details screen, and fetches a courier trace on request. getOrderInfoByOrderId hands the whole
 * response to the view and keeps the first row in orderInfoBean. It then builds the order-info
 * list and the address list from that row and binds each one. getDeliveryInfo works on its own: it
 * binds a trace for an express number only when the response succeeds and has entries. Both
 * requests read view.getContext() when they are issued, so the view must be attached at call time.
 */
package com.zenrotor.mall.module.order.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.emun.SafeguardStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SafeGuardOrderDetailsPresenter extends KBasePresenter<SafeguardOrderDetailsView> {

    /**
     * First row of the last order response that had rows; it stays null until then unless it is
     * set through setOrderInfoBean.
     */
    private OrderBean.RowsBean orderInfoBean;
    public SafeGuardOrderDetailsPresenter(SafeguardOrderDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    public void getDeliveryInfo(String expressNo) {
        HttpManager.getDeliveryInfo(expressNo, BQJSPUtils.getMemberId(view.getContext()),new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {


            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                // Binds only when the HTTP status is 200, the body code is 0 and at least one
                // trace entry exists; in any other case the view is left unchanged.
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0 &&
                        response.body().getData() != null && response.body().getData().getTraceDetailDO() != null &&
                        response.body().getData().getTraceDetailDO().size()>0) {
                    view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                }
            }

        });
    }

    private void genertorReceiverInfoData(OrderBean.RowsBean bean) {
        if (view == null || bean == null)
            return;
        List<OrderInfoBean> data = new ArrayList<>();
        // Replacement and repost statuses show where the returned goods are sent, taken from the
        // first goods item, so the goods list needs at least one entry in these states; every
        // other status shows the order's own receiver.
        if (SafeguardStatusEnum.REPLACED.getStatus().equals(bean.getRefundStatus()) ||
                SafeguardStatusEnum.RUFUND_POSTED_OUT.getStatus().equals(bean.getRefundStatus()) ) {
            data.add(new OrderInfoBean("收件人信息", bean.getGoodsList().get(0).getReplaceAddress(), false));
            data.add(new OrderInfoBean("快递单号", bean.getGoodsList().get(0).getRepostSendcode(), false));
            data.add(new OrderInfoBean("快递公司", bean.getGoodsList().get(0).getRepostExpressName(), false));
        }else {
            data.add(new OrderInfoBean("收件人", bean.getReceiverName() , false));
            data.add(new OrderInfoBean("手机号", bean.getReceiverTelephone() , false));
            // The parts are joined with no separator, so province, city, area and street run
            // together as one string.
            data.add(new OrderInfoBean("收货地址", bean.getAddressProvince() + bean.getAddressCity() + bean.getAddressArea() + bean.getAddress(), false));
        }
        view.bindAddressInfoDataToUI(data);
    }

    private void genertorOrderInfoData(OrderBean.RowsBean bean) {
        if (view == null || bean == null)
            return;
        List<OrderInfoBean> data = new ArrayList<>();
        // Codes beginning with the TKBQJ prefix get the safeguard-number label, and all other
        // codes get the order-number label.
        data.add(new OrderInfoBean(bean.getOrderCode().startsWith("TKBQJ") ? "维权编号" : "订单编号", bean.getOrderCode(), true));

        //退款类型
        if (!TextUtils.isEmpty(bean.getReFundType()) ) {
            data.add(new OrderInfoBean("退款类型", RefundTypeEnum.getDesc(bean.getReFundType()), false));
        }
        // The amount paid is price plus postage through DoubleArith.add, so for example 99.5 and
        // 10 sum to 109.5, shown after the yuan sign.
        data.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.add(bean.getPrice(), bean.getPostFee()), false));
        data.add(new OrderInfoBean("运费", "¥" + bean.getPostFee(), false));
        // Shown only when nonzero; the value also includes postage and has no currency sign, so 50
        // and 8 become "58.0" through String.valueOf on the double.
        if (bean.getReFundPirce() != 0) {
            double refundPirce = DoubleArith.add(bean.getReFundPirce(), bean.getPostFee());
            data.add(new OrderInfoBean("退款金额", String.valueOf(refundPirce), false));
        }
        // Only the first goods item supplies the refund count, the reason and the buyer remark
        // below.
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
            data.add(new OrderInfoBean("退款数量", String.valueOf(bean.getGoodsList().get(0).getRefundCount()), false));
        }
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0 && !TextUtils.isEmpty(bean.getGoodsList().get(0).getReason())) {
            data.add(new OrderInfoBean("维权原因", bean.getGoodsList().get(0).getReason(), false));
        }
        //快递信息
        if (!OrderStatusEnum.SAFEGUARDING.getStatus().equals(bean.getStatus()) && !TextUtils.isEmpty(bean.getExpressComparyName())
                && !TextUtils.isEmpty(bean.getSendcode())) {
            data.add(new OrderInfoBean("快递单号", bean.getExpressComparyName() + " " + bean.getSendcode(), true));
        }
        if (bean.getCount() != 0) {
            data.add(new OrderInfoBean("商品种数", String.valueOf(bean.getCount()), false));
        }
        // Any pay type other than exactly "alipay", null included, is labelled as WeChat Pay.
        if ("alipay".equals(bean.getPayType())) {
            data.add(new OrderInfoBean("支付方式", "支付宝", false));
        } else {
            data.add(new OrderInfoBean("支付方式", "微信支付", false));
        }
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0 && !TextUtils.isEmpty(bean.getGoodsList().get(0).getBuyerRemark())) {
            data.add(new OrderInfoBean("售后说明", bean.getGoodsList().get(0).getBuyerRemark(), false));
        }
        view.bindBottomInfoDataToUI(data);
    }
    //根据订单编号拉取退货详情列表
    public void getOrderInfoByOrderId(String orderCode) {
        HttpManager.getOrderByStatus("", orderCode, 1, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                        if (view != null) {
                            if (response.body().getData() == null) {
                                return;
                            }
                            // The full OrderBean is bound before the row check, so the view gets
                            // it even when the row list is empty; in that case the two detail
                            // lists are not rebuilt.
                            view.bindOrderInfoDataToUI(response.body().getData());
                            if (response.body().getData().getRows() == null || response.body().getData().getRows().size() < 1) {
                                return;
                            }
                            OrderBean.RowsBean orderInfoBean = response.body().getData().getRows().get(0);
                            // Stored before the lists are built, so getOrderInfoBean returns the
                            // row that is now on screen.
                            setOrderInfoBean(response.body().getData().getRows().get(0)) ;
                            genertorOrderInfoData(orderInfoBean);
                            genertorReceiverInfoData(orderInfoBean);


                        }
                    }

                });

    }

}
