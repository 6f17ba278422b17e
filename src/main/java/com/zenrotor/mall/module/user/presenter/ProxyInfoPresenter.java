/*
 * Saves the remark set on one team member and passes that same member object back to the view once
 * the server accepts it.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ProxyInfoPresenter extends KBasePresenter<ProxyInfoView> {
    public ProxyInfoPresenter(ProxyInfoView view) {
        super(view);
    }

    /**
     * The whole RowsBean is handed to addTeamRemark together with the member id. On success the
     * view receives the same instance it supplied, so it can show the remark it already holds
     * without reloading.
     */
    public void teamRemarkAddOrModify(MineTeamBean.RowsBean mineTeam) {
        ModuleUserApi.addTeamRemark(mineTeam, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                // The status is checked before the code here; both must match, 200 and 0, for the
                // long toast and the callback to happen.
                if (view == null || response.body().getStatus() != 200 || response.body().getCode() != 0) {
                    return;
                }
                ToastUtils.showLongToast(view.getContext(), "备注设置成功");
                view.remarkSettingSuccess(mineTeam);
            }
        });
    }

    @Override
    protected void init() {

    }
}
