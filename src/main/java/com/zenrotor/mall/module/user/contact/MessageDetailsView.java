/*
 * Screen callbacks receiving a page of message rows and confirming that the messages were cleared.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;

public interface MessageDetailsView extends IKBaseView {
    void bindMessageDetailsDataToUI(MessageDetailsBean data);
    void clearMessageSuccess();
}
