/*
 * Screen callbacks receiving the user's profile, the path of the uploaded head picture, and the
 * list of job choices.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;

import java.util.List;

public interface UserInfoView extends IKBaseView {
    void bindUserInfoDataToUI(UserInfoBean userInfoBean);
    void imageUploadSuccess(String headPicPath);
    void bindJobDataToUI(List<String> job);
}
