/*
 * Screen callback receiving the team rows that match a search, as MineTeamBean.RowsBean.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface TeamProxySearchView extends IKBaseView {
    void bindTeamDataToUI(List<MineTeamBean.RowsBean> rows);
}
