/*
 * Loads one page of the logged-in member's team list for a fragment and hands the rows to its
 * view. getMineTeamData sends the stored member id, the page, an empty keyword and the type
 * through the shared team request.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MineTeamFragmentPresenter extends KBasePresenter<MineTeamFragmentView> {

    public MineTeamFragmentPresenter(MineTeamFragmentView view) {
        super(view);
    }

    public void getMineTeamData(int mPage, int mType) {
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), mPage, "", mType, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                // Only a reply with code 0 and status 200 reaches the view; any other reply, or a
                // view that is already gone, ends the callback silently with no message to the
                // user.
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
