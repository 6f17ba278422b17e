/*
 * Binds each team member to a row whose figures depend on whether the member is an agent. Agents
 * show commission and member count with the badge visible. Others show spending and order count
 * with the badge hidden. The whole row is registered as a child click target, so the host's
 * item-child-click listener receives its taps.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InTeamAdapter extends BaseQuickAdapter<InSideTeamBean.DataBean.RowsBean, BaseViewHolder> {
    public InTeamAdapter(int layoutResId, List<InSideTeamBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }


    @Override
    protected void convert(BaseViewHolder helper, InSideTeamBean.DataBean.RowsBean item) {
        Date d1 = new Date(item.getAgentTime());
        Date d2 = new Date(item.getJoinDate());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        helper.setText(R.id.teamitem_name, item.getNickName());
        // The branch sets both text views and the badge each time, so a recycled row never mixes
        // agent and non-agent values.
        if (item.isAgent()) {
            helper.setText(R.id.teamitem_price, "+" + item.getCommission() + "元提成");
            helper.setText(R.id.teamitem_count, item.getMemberNum() + "个成员");
            helper.getView(R.id.teamitem_fxsimg).setAlpha(1);
        } else {
            helper.setText(R.id.teamitem_price, "消费" + item.getOrderTotal() + "元");
            helper.setText(R.id.teamitem_count, item.getOrderNum() + "个订单");
            // Alpha 0 hides the badge but keeps its space, so the row's layout stays the same for
            // agents and non-agents.
            helper.getView(R.id.teamitem_fxsimg).setAlpha(0);
        }
        // A null head image still goes through Glide so the view is cleared rather than keeping a recycled avatar.
        Glide.with(mContext).load(item.getHeadImage()).into((ImageView) helper.getView(R.id.teamitem_headimg));
        // Registered on every bind; the host's listener gets the tap together with the row's
        // position.
        helper.addOnClickListener(R.id.teamitem_all);
    }
}
