/*
 * Screen callback confirming that the password change succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyPasswordView extends IKBaseView {
    void modifyPasswordSuccess();
}
