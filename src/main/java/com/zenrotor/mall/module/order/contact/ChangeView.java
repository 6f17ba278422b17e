/*
 * Screen callback contract for an order goods change, adding only a success callback.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ChangeView extends IKBaseView {
    void orderChangeGoodsSuccess();
}
