package com.zenrotor.mall.event;

import com.zenrotor.mall.module.user.entity.MineTeamBean;

/**
 * Posted after a team member's remark was saved; carries the updated row.
 */
public class MineTeamRearkEvent {
    private MineTeamBean.RowsBean mineTeamBean;

    public MineTeamRearkEvent(MineTeamBean.RowsBean mineTeamBean) {
        this.mineTeamBean = mineTeamBean;
    }

    public MineTeamBean.RowsBean getMineTeamBean() {
        return mineTeamBean;
    }
}
