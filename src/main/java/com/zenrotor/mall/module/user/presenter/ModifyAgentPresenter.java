/*
 * Sends a change to a team member's agent flag and team name on behalf of the logged-in member.
 * The view hears back only through modifyAgentSuccess, and only when the server accepts the
 * change.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class ModifyAgentPresenter extends KBasePresenter<ModifyAgentView> {

    public ModifyAgentPresenter(ModifyAgentView view) {
        super(view);
    }

    public void modifyAgent(String teamId,String teamName,boolean isAgent){
        ModuleUserApi.modifyAgent(BQJSPUtils.getMemberId(view.getContext()),teamId,teamName,isAgent,new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                // The view check comes before the body is read, because the reply can arrive after
                // the screen is gone.
                if (view == null) {
                    return;
                }
                // A reply with any other code or status is ignored, with no message and no failure
                // call to the view.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.modifyAgentSuccess();
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
