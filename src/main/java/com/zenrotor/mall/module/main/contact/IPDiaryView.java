/*
 * View contract for the IP diary feed: diary rows, comment success tagged with its list position,
 * and the publish-permission result.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;

import java.util.List;

public interface IPDiaryView extends IKBaseView {
    void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> rowsBean);
    void commentSuccess(int position);

    void getIPDiaryDataSuccess(IPDiaryAuthBean ipDiary);
}
