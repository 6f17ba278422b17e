/*
 * Empty view contract for streaming; it adds nothing to IKBaseView.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface StreamingView extends IKBaseView {
}
