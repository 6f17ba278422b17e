/*
 * View contract for short videos: video rows, the goods linked to a video, and publish-button
 * visibility driven by the agent-or-member flag.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;

import java.util.List;

public interface ShortVideoView extends IKBaseView {

    public void bindShortVideoDataToUI(List<ShortVideoBean.RecordsBean> rowsBeanList);

    public void bindShortVideoGoodsListDataToUI(List<ShortVideoGoodsBean.RecordsBean> rowsBeanList);

    void publishVideoBtnVisiable(boolean isAgentOrMember);

}
