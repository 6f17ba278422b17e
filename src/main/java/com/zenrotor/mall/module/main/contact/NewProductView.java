/*
 * View contract that receives pre-sale rows to show in a window.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;

import java.util.List;

public interface NewProductView extends IKBaseView {
    void showPreSaleWindow(List<PreSaleBean.RowsBean> rows);
}
