/*
 * Screen callbacks confirming that an auth code was sent and that the account was bound.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface BindWithDrawAccountView extends IKBaseView {
    void sendAuthCodeSuccess();
    void bindWithDrawAccountSuccess();
}
