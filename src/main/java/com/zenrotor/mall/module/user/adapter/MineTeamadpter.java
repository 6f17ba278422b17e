/*
 * Renders team members: a remark area, a name that is partly masked for level-2 members, figures
 * that depend on whether the member is an agent, and an avatar. Because rows are reused, each bind
 * first hides the remark-info line and shows it again only when needed. Taps on the whole row and
 * on the remark edit area go to the adapter's child-click listener.
 */
package com.zenrotor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class MineTeamadpter extends BaseQuickAdapter<MineTeamBean.RowsBean, BaseViewHolder> {
    public MineTeamadpter() {
        super(R.layout.inteam_item, new ArrayList<MineTeamBean.RowsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamBean.RowsBean item) {
        TextView tv = helper.getView(R.id.tv_remark_info);
        // Hidden first so a recycled row never keeps another member's remark info; it is shown
        // again below only when this member has some.
        tv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.getRemarkname()) && TextUtils.isEmpty(item.getRemarkaddress())
                && TextUtils.isEmpty(item.getRemarkinfo()) && !TextUtils.isEmpty(item.getRemarklabel())
                && TextUtils.isEmpty(item.getRemarkmobile())) {
            helper.setVisible(R.id.ll_remark_edit, false);
        } else {
            helper.setVisible(R.id.ll_remark_edit, true);
            // Without a remark name, a fixed placeholder appears in a lighter grey than a real
            // remark name.
            if(!TextUtils.isEmpty(item.getRemarkname())){
                helper.setTextColor(R.id.tv_remark_nickname, mContext.getResources().getColor(R.color.color333333));
                helper.setText(R.id.tv_remark_nickname, (CharSequence) item.getRemarkname());
            }else{
                helper.setTextColor(R.id.tv_remark_nickname, mContext.getResources().getColor(R.color.colorafa7a7));
                helper.setText(R.id.tv_remark_nickname, "备注");
            }
            if (!TextUtils.isEmpty(item.getRemarkinfo())) {
                tv.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_remark_info, "备注信息：" + item.getRemarkinfo());
            }
        }
        // Level-2 names are masked by length. One character is shown as is, "ab" becomes "a*",
        // "abc" becomes "a*c" and "abcd" becomes "a**d". Five or more characters keep the first
        // two and last two, so "abcdefg" becomes "ab***fg". Other levels, and names IsEmpty
        // reports as empty, are shown unchanged.
        if (item.getLevel() == 2) {
            if (!IsEmpty.isEmpty(item.getNickname())) {
                if (item.getNickname().length() == 0) {
                    helper.setText(R.id.teamitem_name, item.getNickname());
                } else if (item.getNickname().length() == 1) {
                    helper.setText(R.id.teamitem_name, item.getNickname());
                } else if (item.getNickname().length() == 2) {
                    helper.setText(R.id.teamitem_name, item.getNickname().substring(0, 1) + "*");
                } else if (item.getNickname().length() == 3) {
                    String nickName = item.getNickname();
                    helper.setText(R.id.teamitem_name, nickName.substring(0, 1) + "*" + nickName.substring(nickName.length() - 1));
                } else if (item.getNickname().length() == 4) {
                    String nickName = item.getNickname();
                    helper.setText(R.id.teamitem_name, nickName.substring(0, 1) + "**" + nickName.substring(nickName.length() - 1));
                } else {
                    String nickName = item.getNickname();
                    helper.setText(R.id.teamitem_name, nickName.substring(0, 2) + "***" + nickName.substring(nickName.length() - 2));
                }
            } else {
                helper.setText(R.id.teamitem_name, item.getNickname());
            }
        } else {
            helper.setText(R.id.teamitem_name, item.getNickname());
        }


        // Agents show commission and member count, with the badge image fully opaque. Other
        // members show order total and order count, and alpha 0 makes the badge invisible while it
        // keeps its layout space.
        if (item.isAgent()) {
            helper.setText(R.id.teamitem_price, "+" + item.getCommission() + "元提成");
            helper.setText(R.id.teamitem_count, item.getMembernum() + "个成员");
            helper.getView(R.id.teamitem_fxsimg).setAlpha(1);
        }else {
            helper.setText(R.id.teamitem_price, "消费" + item.getOrdertotal() + "元");
            helper.setText(R.id.teamitem_count, item.getOrdernum()+ "个订单");
            helper.getView(R.id.teamitem_fxsimg).setAlpha(0);
        }
        // The avatar is loaded only when the bean has an image address.
        if (item.getHeadimage() != null) {
            Glide.with(mContext).load(item.getHeadimage()).into(helper.<ImageView>getView(R.id.teamitem_headimg));
        }


        // Clicks on these child views go to the adapter's item-child-click listener, not the
        // item-click listener.
        helper.addOnClickListener(R.id.teamitem_all);
        helper.addOnClickListener(R.id.ll_remark_edit);
    }

}
