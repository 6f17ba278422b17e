/*
 * Requests one page of withdrawals for the stored member id and a given status, and forwards the
 * rows to the view when the response is successful.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class WithDrawListPresenter extends KBasePresenter<WithDrawListView> {
    public WithDrawListPresenter(WithDrawListView withDrawListView) {
        super(withDrawListView);
    }

    @Override
    protected void init() {

    }

    /**
     * 提现列表
     */
    public void getWithDrawList(String status, int page) {
        ModuleInsideCenterApi.getWithDrawList(BQJSPUtils.getMemberId(view.getContext()), status, page, new DialogCallback<BQJResponse<WithDrawListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<WithDrawListBean>> response) {
                // Success needs status 200, code 0 and non-null data. Otherwise the view is not
                // called, so this callback does not stop a refresh spinner that the fragment
                // started.
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindWithDrawListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
