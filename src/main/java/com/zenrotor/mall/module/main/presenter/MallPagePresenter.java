/*
 * Backs the mall page. getGoodsListByFilter fetches a filtered goods list through
 * ModuleMainApiManager and binds its rows, and snapUp fetches a product's SKU data through
 * HttpManager. Both callbacks act only on code 0, status 200 and a set view.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.MallPageView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class MallPagePresenter extends KBasePresenter<MallPageView> {
    public MallPagePresenter(MallPageView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * 获取商品列表
     *
     * @param order
     * @param category
     * @param sort
     * @param sortType
     * @param keyWord
     */
    public void getGoodsListByFilter(int order, String category, String sort, String sortType, String keyWord) {
        // All five filter values go to the API exactly as given. On success the rows of the
        // returned HomeGoodsBean go to bindGoodsListDataToUI.
        ModuleMainApiManager.getGoodsListByFilter(order, category, sort, sortType, keyWord, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200
                        && view != null) {
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }


    /**
     * 获取商品sku
     *
     * @param goodId
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        // The callback is built without a context. pic, price, type, totalInventory and name are
        // not sent; the callback carries them and passes them to snapUpSuccess together with the
        // SKU data and goodId.
        HttpManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200
                        && view != null) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }
}
