/*
 * Screen callback that is handed back the team row whose remarks were just saved.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

public interface ProxyInfoView extends IKBaseView {
    void remarkSettingSuccess(MineTeamBean.RowsBean fileInfoBean);
}
