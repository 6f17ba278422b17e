/*
 * Callbacks for a sent auth code and for the code that passed checking.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface VerificationView extends IKBaseView {
    void sendAuthCodeSuccess();
    void checkAuthCodeSuccess(String code);
}
