/*
 * Screen callback receiving two int counts to show together.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface MineTeamView extends IKBaseView {
    void bindMineTeamDataToUI(int teamCount, int proxyChiefCount);
}
