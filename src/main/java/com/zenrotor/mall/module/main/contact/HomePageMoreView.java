/*
 * View contract for a paged home goods list: setGoodDataUI receives the page index with each
 * batch, and snapUpSuccess reports the chosen SKU data.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface HomePageMoreView extends IKBaseView {
    void setGoodDataUI(List<HomeGoodsBean.GoodsBean> goodsList, int pageIndex);
    void snapUpSuccess(SpeceSkuBean skuBean, String specId, String goodsId, double price, int total, int maxTotal, String imagePath);
}
