/*
 * Fetches, edits and deletes the signed-in member's shopping cart through ModuleMainApiManager.
 * Every request is keyed by the member id that BQJSPUtils reads with the view's context. Fetch and
 * delete results reach the view only when it is still attached and the reply carries code 0 and
 * status 200; the edit request's reply is never inspected.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.ShoppingCartView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShoppingCartPresenter extends KBasePresenter<ShoppingCartView> {
    public ShoppingCartPresenter(ShoppingCartView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 购物车列表
     **/
    public void shoppingCartList() {
        // The view must be attached when this is called, because its context supplies both the
        // member id and the callback's context.
        ModuleMainApiManager.getShoppingCart(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<ShoppingCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShoppingCartBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // Only the rows list is passed on; the rest of ShoppingCartBean is dropped.
                    view.bindShoppingCartDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * 修改购物车
     **/
    public void modifyShoppingCart(String goodsListBean) {
        // goodsListBean is sent as given, and the empty onSuccess means the caller learns nothing
        // of success or failure.
        ModuleMainApiManager.modifyShoppingCartGoods(BQJSPUtils.getMemberId(view.getContext()), goodsListBean, new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
            }
        });
    }

    /**
     * 删除购物车
     **/
    public void deleteShoppingCart(List<String> deleteIds) {
        // List.toString gives "[12, 34]", so removing the brackets and then every space yields
        // "12,34". An empty list gives an empty id string, and an id that itself holds a space or
        // bracket is changed as well.
        String ids = deleteIds.toString().replace("[", "").replace("]", "");
        ids=ids.replace(" ","");
        ModuleMainApiManager.shoppingCartDelete(BQJSPUtils.getMemberId(view.getContext()), ids, new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.shoppingCartDeleteSuccess();
                }
            }
        });
    }
}
