/*
 * View contract for a diary detail page, covering the comment list and the results of posting,
 * replying to and deleting comments.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;

import java.util.List;

public interface IpDiaryDetailsView extends IKBaseView {

    void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> rowsBeanList);

    void commentSuccess();

    void commentReplySuccess(String content, String diaryId);

    void commentDeleteSuccess(String content);
}
