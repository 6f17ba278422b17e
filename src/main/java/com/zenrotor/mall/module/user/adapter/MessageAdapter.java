/*
 * Renders one row per message type: an icon loaded through Glide, the name, the latest content, a
 * date formatted as "yyyy-MM-dd HH:mm" and an unread badge. Rows set up no child click listeners.
 */
package com.zenrotor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MessageAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.message_item,new ArrayList<>() );
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageTypeBean item) {
        CircleImageView imgMsgType = helper.getView(R.id.img_msg_type);
        TextView tvMsgType = helper.getView(R.id.tv_msg_type);
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        TextView tvMsgDate = helper.getView(R.id.tv_msg_date);
        TextView tvMsgCount = helper.getView(R.id.tv_msg_count);

        Glide.with(mContext)
                .load(item.getMsgIcon())
                .into(imgMsgType);
        tvMsgType.setText(item.getMsgName());
        tvMsgContent.setText(item.getMsgContent());
        tvMsgDate.setText(DateUtils.convertToString(item.getDateTime(), "yyyy-MM-dd HH:mm"));
        // The badge shows only for a non-empty count above zero, and large values are capped. "7"
        // shows 7, "150" shows "99+", and "0" or an empty count hides the badge. The GONE branch
        // is needed because a recycled row may still show a previous item's badge.
        if (!TextUtils.isEmpty(item.getCnt()) && Integer.parseInt(item.getCnt()) > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(Integer.parseInt(item.getCnt()) > 99 ? "99+" : item.getCnt());
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }
}
