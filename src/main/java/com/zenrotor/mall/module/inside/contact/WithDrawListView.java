/*
 * The screen's side of the withdrawal list: the presenter passes the parsed rows here to be shown.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;

import java.util.List;

public interface WithDrawListView extends IKBaseView {
    void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows);
}
