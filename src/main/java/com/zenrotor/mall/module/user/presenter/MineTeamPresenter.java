/*
 * Fetches the logged-in member's team summary and shows two totals from it. init starts the
 * request with page 1 and type 1, and the reply is reduced to getFiTotal and getSeTotal; the row
 * list in the same bean is not used here.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MineTeamPresenter extends KBasePresenter<MineTeamView> {
    public MineTeamPresenter(MineTeamView view) {
        super(view);
    }
    @Override
    protected void init() {
        // The first request is made from init, so the totals load without any caller asking;
        // view.getContext() must already be usable at that point.
        getMineTeamData(1,1);
    }

    public void getMineTeamData(int mPage, int type) {
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), mPage,"", type, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                // Both totals come from the same data object, so they always reflect one reply.
                view.bindMineTeamDataToUI(response.body().getData().getFiTotal(),response.body().getData().getSeTotal());
            }
        });
    }
}
