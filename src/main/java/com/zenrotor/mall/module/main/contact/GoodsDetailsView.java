/*
 * View contract for a goods detail screen. Separate callbacks deliver the main info, description
 * blocks, reviews, recommendations, activities, SKU specs and circle material, along with changes
 * to the attention state, customer-service visibility and a chat connection signal.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface GoodsDetailsView extends IKBaseView {
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean);

    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList);

    void setEveluateInfoData(GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult);

    void setLinkClientServiceVisable(boolean isVisable);

    void setRecommondData(List<GoodsDetailsBean.RecommendListBean> recommendList);

    void attentionStateChanged(String string);

    void onChatActivityConnect();

    void setActvityInfoUIData(List<GoodsDetailsBean.ActivityListBean> activityList);

    void getGoodsSpaceSuccess(SpeceSkuBean skuBean, int position);

    void setFirendCircleMaterialData(GoodsDetailsBean.CircleMaterialBean circleMaterial, int position);
}
