/*
 * Fetches one page of agent-change applications for the stored member id and passes the rows to
 * the view. A reply with status 200 and code 0 is bound; any other reply is ignored.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class ApplyModifyAgentListPreserter extends KBasePresenter<ApplyModifyAgentListView> {

    public ApplyModifyAgentListPreserter(ApplyModifyAgentListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getApplyModifyAgentList(int page) {
        ModuleUserApi.applyModifyAgent(BQJSPUtils.getMemberId(view.getContext()),page,new JsonCallback<BQJResponse<ApplyAgentBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<ApplyAgentBean>> response) {
                // The detached-view check comes before the body is read, so nothing runs once the
                // view is gone.
                if(view==null){
                    return;
                }
                if(response.body().getStatus()==200&&response.body().getCode()==0){
                    // Only the rows list of the page is bound.
                    view.bindApplyModifyAgentListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
