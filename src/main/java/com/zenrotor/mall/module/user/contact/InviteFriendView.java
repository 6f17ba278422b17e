/*
 * Screen callback receiving the list of poster and invite-link entries to display.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;

import java.util.List;

public interface InviteFriendView extends IKBaseView {
    void bindInviteFriendBannerData(List<InviteFriendBannerBean> data);
}
