/*
 * View contract for an order details screen. Order data, delivery trace entries and bottom info
 * rows are bound separately, and three callbacks report confirm, delete and cancel results.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface OrderDetailsView extends IKBaseView{
    void bindOrderInfoDataToUI(OrderBean orderBean);
    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> infoBeen);
    void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeen);

    void orderConfirmSuccess();
    void deleteOrderSuccess(String tip);
    void orderCancleSuccess();
}
