/*
 * Screen callbacks confirming that the auth code was sent, then that the password was reset.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ResetPasswordView extends IKBaseView {
    void sendAuthCodeSuccess();
    void resetPasswordSuccess();
}
