/*
 * Refund screen contract: one callback delivers pre-refund info for display, and another signals
 * that the refund request succeeded.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;

public interface RefundView extends IKBaseView {
    void getPreRefundSuccess(PreRefundInfoBean refundInfo);
    void orderRefundSuccess();
}
