/*
 * Logs the current member out on the server and tells the view through logoutSuccess when the
 * reply has status 200 and code 0. Any other reply produces no callback.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.SafetyCenterView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class SafetyCenterPresenter extends KBasePresenter<SafetyCenterView> {
    public SafetyCenterPresenter(SafetyCenterView view) {
        super(view);
    }

    public void logout() {
        // The member id is read from stored preferences at call time, so it must still be present
        // when logout is requested.
        ModuleUserApi.logout(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.logoutSuccess();
                }
            }
        });
    }


    @Override
    protected void init() {

    }
}
