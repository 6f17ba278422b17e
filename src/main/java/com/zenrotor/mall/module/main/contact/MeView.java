/*
 * View contract for the personal page. It is fed user info, staff data and order counts, along
 * with results for the agent condition check and the application process, all typed with
 * user-module entities.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;

public interface MeView extends IKBaseView {

    void bindUserInfoDataToUI(UserInfoBean userInfoBean);

    void bindMemberStaffDataToUI(MemberStaffBean memberStaffBean);

    void bindOrderCountDataToUI(OrderCountBean orderCountBean);

    void checkAgentCondition(UserConditionBean data);

    void checkApplayProcess(AgentProcessBean data);

}
