/*
 * Callbacks for WeChat login success, for failure with the unionId and type strings, and for a
 * sent auth code.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface WechatLoginView extends IKBaseView {
    void wechatLoginSuccess();
    void wechatLoginFaild(String unionId, String type);
    void sendAuthCodeSuccess();
}
