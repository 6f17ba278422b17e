/*
 * View contract for a goods-category list screen: one callback receives the goods to show, and the
 * other receives the SKU, ids, price, counts and image after a snap-up succeeds.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface GoodsClassView extends IKBaseView {
    void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> list);
    void snapUpSuccess(final SpeceSkuBean skuBean, final String goodsId, final String skuCode, final double curPrice, final int shopNum,
                       final int maxNum, final String imgPath);
}
