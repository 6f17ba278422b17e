/*
 * Runs keyword search by page and fetches spec/SKU data for a quick purchase, forwarding each
 * result to GoodsSearchView. Both callbacks require code 0, status 200 and a view that is still
 * set. Other responses are dropped without feedback. The search also requires non-null data before
 * it reaches the view.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsSearchView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class GoodsSearchPresenter extends KBasePresenter<GoodsSearchView> {
    public GoodsSearchPresenter(GoodsSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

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
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        // Only goodId goes to the server. The other arguments are captured by the callback and
        // returned to the view alongside the SKU data.
        HttpManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                    }
                }
            }
        });
    }

    /**
     * 搜索商品
     */
    public void goodsSearch(String keyWords, int pageIndex) {
        // This callback gets the view's context, while snapUp's callback does not. The view must
        // be set when goodsSearch is called.
        ModuleMainApiManager.goodsSearch(keyWords, pageIndex, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200
                        && response.body().getData() != null) {
                    // Only the rows reach the view, and pageIndex is not echoed back. The view has
                    // to track which page it asked for.
                    view.goodsSearchSuccess(response.body().getData().getRows());
                }
            }
        });
    }
}
