/*
 * View contract for a safeguard order details screen. Address rows and bottom rows both arrive as
 * OrderInfoBean lists, while delivery trace entries come as DeliveryInfoBean.TraceDetailDOBean
 * items.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;

import java.util.List;

public interface SafeguardOrderDetailsView extends IKBaseView {
    void bindOrderInfoDataToUI(OrderBean orderBean);
    void bindAddressInfoDataToUI(List<OrderInfoBean> orderInfoBeen);
    void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> infoBeen);
    void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeen);

}
