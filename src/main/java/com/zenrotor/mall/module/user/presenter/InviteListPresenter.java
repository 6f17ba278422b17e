/*
 * Fetches one page of invite records for the stored member id and hands the rows to the view. Only
 * a reply with status 200 and code 0, received while the view is attached, reaches the view.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.InviteListView;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class InviteListPresenter extends KBasePresenter<InviteListView> {

    public InviteListPresenter(InviteListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getInviteList(int page) {
        ModuleUserApi.getInviteList(BQJSPUtils.getMemberId(view.getContext()),page,new JsonCallback<BQJResponse<InviteListBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<InviteListBean>> response) {
                // Passes only the rows of the page, leaving paging state to the view.
                if(view!=null&&response.body().getStatus()==200&&response.body().getCode()==0){
                    view.binInviteListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
