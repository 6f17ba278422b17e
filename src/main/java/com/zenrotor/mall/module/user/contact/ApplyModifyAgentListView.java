/*
 * Screen callback that receives the application rows, each a Serializable ApplyAgentBean.RowsBean.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;

import java.util.List;

public interface ApplyModifyAgentListView extends IKBaseView {
    void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rows);
}
