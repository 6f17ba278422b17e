/*
 * Fetches one page of withdrawal detail rows for an exchange record and passes them to the view.
 * The member id is read from storage through the view's context. Rows reach the view only when the
 * response code is 0, the status is 200 and data is present; in any other case the screen keeps
 * its current rows.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawDetailsPresenter extends KBasePresenter<WithDrawDetailsView> {
    public WithDrawDetailsPresenter(WithDrawDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 提现详情
     */
    public void getWithDrawDetailsList(int page, String exchangeId) {
        // view.getContext() is read before the request is sent, so the view must be present when
        // this is called.
        ModuleInsideCenterApi.getWithDrawDetails(exchangeId, BQJSPUtils.getMemberId(view.getContext()), page, new DialogCallback<BQJResponse<WithDrawDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawDetailsBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // The view is checked again because the response arrives later; null data
                    // means nothing is bound.
                    if (view != null && response.body().getData() != null) {
                        view.bindWithDrawDetailsListDataToUI(response.body().getData().getRows());
                    }
                }
            }
        });
    }
}
