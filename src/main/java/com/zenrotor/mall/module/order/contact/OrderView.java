/*
 * View contract for the order list screen: it takes an OrderBean to display and is told when an
 * address change, delete, cancel, confirm or remind action succeeds.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface OrderView extends IKBaseView {
    void setData(OrderBean dataInfo);
    void addressModifySuccess(String addresId, OrderAddressBean orderAddressBean);
    void deleteOrderSuccess(String tip);
    void orderCancleSuccess();
    void orderConfirmSuccess(String orderId,boolean isZero);
    void orderRemindSuccess();
}
