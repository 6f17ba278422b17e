/*
 * Searches the member's team by keyword and passes the matching rows to the view. It uses the same
 * team request as the other team presenters, but passes the caller's keyword where they pass an
 * empty string.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class TeamProxySearchPresenter extends KBasePresenter<TeamProxySearchView> {

    public TeamProxySearchPresenter(TeamProxySearchView view) {
        super(view);
    }


    public void getMineTeamData(int mPage, int mType, String keyword) {
        // The argument order is member id, page, keyword, type, which is not the order of this
        // method's own parameters.
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), mPage,keyword, mType, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                // Replies that fail the code or status check are dropped, so a search with no
                // successful reply leaves the list as it was.
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                view.bindTeamDataToUI(response.body().getData().getRows());
            }
        });
    }

    @Override
    protected void init() {

    }
}
