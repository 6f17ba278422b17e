/*
 * Screen callback run once the logout request has succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface SafetyCenterView extends IKBaseView {
    void logoutSuccess();
}
