/*
 * View contract for the main screen's diary read result and its diary message dot.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;

public interface MainView extends IKBaseView {
    void diaryReadSuccess();
    void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean);
}
