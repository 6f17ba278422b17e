/*
 * View contract that lets the splash screen route to either the guide page or the main page.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface SplashView extends IKBaseView {
    void jumpToGuideActivityPage();

    void jumpToMainActivityPage();
}
