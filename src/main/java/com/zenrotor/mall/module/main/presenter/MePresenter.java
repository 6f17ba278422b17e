/*
 * Backs the personal page. It loads the member-staff record, agent application progress, order
 * counts, agent conditions and the user profile through ModuleUserApi, each keyed by the member id
 * from BQJSPUtils. Each callback passes its data to a matching MeView method only when the view is
 * set, the code is 0 and the status is 200. Only getUserInfo keeps state: it stores the profile in
 * userInfoBean before binding it, so getUserInfoBean returns the latest loaded profile.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.contact.MeView;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MePresenter extends KBasePresenter<MeView> {

    /**
     * Holds the last profile loaded by getUserInfo. It stays null until that call succeeds and is
     * replaced on each later success.
     */
    private UserInfoBean userInfoBean;

    public MePresenter(MeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * 获取上家信息
     */
    public void getMemberStaff() {
        // view must be set when this is called, because both the member id lookup and the
        // callback's context use view.getContext().
        ModuleUserApi.memberStaff(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<MemberStaffBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<MemberStaffBean>> response) {
                        if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            view.bindMemberStaffDataToUI(response.body().getData());
                        }
                    }
                });

    }


    /**
     * 是否已经申请
     */
    public void getAgentProcess() {
        ModuleUserApi.agentProcess(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                        if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // The AgentProcessBean is handed to checkApplayProcess, which receives
                            // null if the body carries no data.
                            view.checkApplayProcess(response.body().getData());
                        }
                    }
                });
    }

    /**
     *获取订单数量
     */
    public void getOrderCount(){
        ModuleUserApi.getOrderCount(BQJSPUtils.getMemberId(view.getContext()),
             new JsonCallback<BQJResponse<OrderCountBean>>(view.getContext()) {
                 @Override
                 public void onSuccess(Response<BQJResponse<OrderCountBean>> response) {
                     if (view != null && response.body().getCode() == 0
                             && response.body().getStatus() == 200) {
                         // Counts are passed to the view exactly as returned, with no null check
                         // on the data.
                         view.bindOrderCountDataToUI(response.body().getData());
                     }
                 }
             });
    }

    public void getUserCondition() {
        ModuleUserApi.getUserCondition(BQJSPUtils.getMemberId(view.getContext()),new JsonCallback<BQJResponse<UserConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserConditionBean>> response) {
                // The if has no braces, so it guards only the checkAgentCondition call that
                // follows.
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200)
                    view.checkAgentCondition(response.body().getData());
            }
        });
    }

    public void getUserInfo(){
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // The profile is stored before binding, so getUserInfoBean returns the same
                    // data the view has just received.
                    setUserInfoBean(response.body().getData());
                    view.bindUserInfoDataToUI(response.body().getData());
                }

            }
        });
    }
}
