/*
 * Lists agent-change applications, one row per entry: the applicant's avatar loaded through Glide,
 * the nickname, and the application time and reason, each of the last two prefixed with a fixed
 * label. The list starts empty and is filled through the base adapter's data methods.
 */
package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ApplyModifyAgentAdapter extends BaseQuickAdapter<ApplyAgentBean.RowsBean, BaseViewHolder> {

    public ApplyModifyAgentAdapter() {
        super(R.layout.item_apply_modify_agent, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAgentBean.RowsBean item) {
        CircleImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        TextView tvApplyDate = helper.getView(R.id.tv_apply_date);
        TextView tvApplyReason = helper.getView(R.id.tv_apply_reason);

        Glide.with(mContext)
                .load(item.getAvatarImg())
                .into(imgAvatar);
        tvNickName.setText(item.getNickName());
        // The time is shown exactly as the bean returns it, with no date formatting.
        tvApplyDate.setText("申请时间：" + item.getApplyTime());
        tvApplyReason.setText("修改原因：" + item.getReason());
    }
}
