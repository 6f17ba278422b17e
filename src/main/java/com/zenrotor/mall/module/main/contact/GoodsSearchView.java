/*
 * View contract for goods search results, plus the snap-up callback that carries the SKU, ids,
 * price, counts and image path.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface GoodsSearchView extends IKBaseView {
    void goodsSearchSuccess(List<HomeGoodsBean.GoodsBean> list);

    void snapUpSuccess(final SpeceSkuBean skuBean, final String goodsId, final String skuCode, final double curPrice, final int shopNum,
                       final int maxNum, final String imgPath);

}
