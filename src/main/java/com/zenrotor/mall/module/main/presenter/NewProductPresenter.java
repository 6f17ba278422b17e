/*
 * Fetches one page of new products through ModuleMainApiManager and shows them in a pre-sale
 * window. The request goes through DialogCallback rather than the JsonCallback that the other
 * presenters use.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.NewProductView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lzy.okgo.model.Response;

public class NewProductPresenter extends KBasePresenter<NewProductView> {
    public NewProductPresenter(NewProductView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getPreSale(int page){
        ModuleMainApiManager.getNewProductByPage(page ,new DialogCallback<BQJResponse<PreSaleBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                // The window opens only when the response has at least one row. Null data, null
                // rows or an empty page leave the view untouched, so an empty result never opens
                // the window.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0
                        && view != null
                        && response.body().getData() != null
                        && response.body().getData().getRows() != null
                        && response.body().getData().getRows().size() > 0){
                    view.showPreSaleWindow(response.body().getData().getRows());
                }
            }
        });
    }
}
