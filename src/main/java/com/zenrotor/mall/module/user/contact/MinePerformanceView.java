/*
 * Receives one PerformanceTotalBean of totals and a list of the same type per month;
 * MinePerformancePresenter calls each only on a good reply.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;

import java.util.List;

public interface MinePerformanceView extends IKBaseView {
    void bindPerformanceTotalDataToUI(PerformanceTotalBean totalBean);
    void bindPerformanceListDataToUI(List<PerformanceTotalBean> performance);
}
