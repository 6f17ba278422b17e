/*
 * View callback through which the evaluation screen receives the loaded OrderEvaluateBean.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;

public interface LookEvaluateView extends IKBaseView {
    void bindOrderEvaluateDataToUI(OrderEvaluateBean orderEvaluateData);
}
