/*
 * Contract for a screen that receives one page of withdrawal detail rows from its presenter.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;

import java.util.List;

public interface WithDrawDetailsView extends IKBaseView {
    void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean.RowsBean> rows);
}
