/*
 * Screen contract for exchange orders: it receives a loaded OrderBean to show and a call to
 * refresh.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderBean;

public interface ExchangeOrderView extends IKBaseView {
    void setDataUI(OrderBean orderBean);
    void refreshDataUI();
}
