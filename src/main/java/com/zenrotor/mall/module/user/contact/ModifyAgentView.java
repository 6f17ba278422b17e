/*
 * Screen callback confirming that the agent change went through.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ModifyAgentView extends IKBaseView {
    void modifyAgentSuccess();
}
