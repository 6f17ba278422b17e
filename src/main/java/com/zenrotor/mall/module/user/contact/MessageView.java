/*
 * Screen callbacks receiving the message type summaries and confirming that all were marked read.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;

import java.util.List;

public interface MessageView extends IKBaseView {
    void bindMessageTypeDataToUI(List<MessageTypeBean> data);
    void allReadSuccess();
}
