/*
 * View contract for order search results, with callbacks that report cancel, delete, confirm and
 * remind outcomes and a request to refresh the list.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;

/**
 *  显示搜索数据列表
 */
public interface OrderSearchView extends IKBaseView{
    void setOrderSearchDataUI(OrderBean dataInfo);
    void orderCancleSuccess();
    void deleteOrderSuccess(String msg);
    void orderConfirmSuccess(String orderId, boolean isZero);
    void orderRemindSuccess();
    void refreshDataUI();
}
