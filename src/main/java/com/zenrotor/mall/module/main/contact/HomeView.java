/*
 * View contract for the home page. It receives banners, categories, hot news, two goods lists, a
 * long countdown value for new goods, pre-sale rows for a popup window, and snap-up results with
 * SKU, ids, price, counts and image path.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface HomeView extends IKBaseView {
    void setHomePageBanner(List<HomeBaseInfoBean.BannerBean> bannerBeanList);

    void setHomePageCategory(List<HomeBaseInfoBean.CateListBean> cateListBeanList);

    void setHomePageHotNews(List<HomeBaseInfoBean.SysNewsBean> sysNewsBeanList);

    void setFirstPublishGoods(List<HomeGoodsBean.GoodsBean> rows);

    void setTodayNewGoods(List<HomeGoodsBean.GoodsBean> rows);

    void setHomePageNewsGoodsCountDown(long l);

    /**
     * Same signature as showPreSaleWindow in NewProductView.
     */
    void showPreSaleWindow(List<PreSaleBean.RowsBean> rows);

    void snapUpSuccess(SpeceSkuBean skuBean, String specId, String goodsId, double price, int total, int maxTotal, String imagePath);
}
