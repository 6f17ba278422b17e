/*
 * Loads goods for a category page and fetches spec/SKU data before a purchase, handing each result
 * to the bound GoodsClassView. Both requests run asynchronously. Their callbacks pass data on only
 * when the view is still set and the body carries code 0 and status 200. Any other response is
 * dropped without feedback.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class GoodsClassPresenter extends KBasePresenter<GoodsClassView> {
    public GoodsClassPresenter(GoodsClassView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 按商品分类获取商品
     */
    public void getGoodsListByFilter(int pageIndex, String catId, String sortFeild, String sort, String requestKey) {
        // The DialogCallback is built from view.getContext(), so the view must be set when this
        // method is called, even though the callback checks it again later. pageIndex, category
        // id, sort field, sort order and requestKey are passed straight through to the API.
        ModuleMainApiManager.getGoodsListByFilter(pageIndex, catId, sortFeild, sort, requestKey, new DialogCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // Only getRows() of the page reaches the view, and pageIndex is not passed
                    // back. The view has to remember which page it asked for.
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }

            }
        });
    }

    /**
     * 抢购
     *
     * @param pic            图片
     * @param price          价格
     * @param goodId         商品的id
     * @param type           商品类型
     * @param totalInventory 总库存
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name, String extra) {
        // Only goodId is sent. pic, price, type, totalInventory and name are captured by the
        // callback and returned to the view together with the server's SKU data.
        HttpManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }
}
