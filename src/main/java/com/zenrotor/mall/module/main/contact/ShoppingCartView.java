/*
 * View contract for the shopping cart: rows to bind, and a signal that deletion succeeded.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

import java.util.List;

public interface ShoppingCartView extends IKBaseView {
    void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> rowsBeanList);
    void shoppingCartDeleteSuccess();
}
