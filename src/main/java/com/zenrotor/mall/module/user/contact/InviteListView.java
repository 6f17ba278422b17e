/*
 * Screen callback receiving the invite rows, each a long join time and a mobile string.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.InviteListBean;

import java.util.List;

public interface InviteListView extends IKBaseView {
    void binInviteListDataToUI(List<InviteListBean.DataBean> data);
}
