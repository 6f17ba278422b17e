/*
 * Binds ranking rows, each showing a rank number, a display name, an order count and a circular
 * avatar. convert fills the row content, and the onBindViewHolder override then stripes the
 * background by position. The current user's own row shows a fixed label instead of a name. Other
 * names are masked by length in the same way as the review list.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.graphics.Color;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.SortListBean;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PopupphAdapter extends BaseQuickAdapter<SortListBean.DataBean.RowsBean,BaseViewHolder> {
    public PopupphAdapter(int layoutResId, List<SortListBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        // This runs after super has bound the row, so the stripe overrides any background the
        // layout gives: even positions get a pink tint and odd ones white. Setting both colours
        // explicitly keeps a recycled row from keeping the colour of its previous position.
        if (positions % 2 == 0) {
            holder.setBackgroundColor(R.id.item_sort_rl, Color.parseColor("#FEE9F0"));
        } else {
            holder.setBackgroundColor(R.id.item_sort_rl, Color.parseColor("#FFFFFF"));
        }

    }
    @Override
    protected void convert(BaseViewHolder helper, SortListBean.DataBean.RowsBean item) {
        // A rank of 0 is shown as "无" (none) instead of the number.
        helper.setText(R.id.inppph_tv1_1,item.getRank()==0?"无":item.getRank()+"");
        // The user's own row shows "我" (me) in place of the masked nickname.
        if (item.isSelfFlag()) {
            helper.setText(R.id.inppph_tv1_2, "我");
        } else if (!IsEmpty.isEmpty(item.getNickName())) {

            if (item.getNickName().length() == 0) {
                helper.setText(R.id.inppph_tv1_2, item.getNickName());
            } else if (item.getNickName().length() == 1) {
                helper.setText(R.id.inppph_tv1_2, item.getNickName());
            } else if (item.getNickName().length() == 2) {
                // Two characters keep only the first, three keep first and last ("Bob" becomes
                // "B*b"), four add a second star ("Anna" becomes "A**a"), and longer names keep
                // two characters at each end ("Alice" becomes "Al***ce").
                helper.setText(R.id.inppph_tv1_2, item.getNickName().substring(0, 1) + "*");
            } else if (item.getNickName().length() == 3) {
                String str = item.getNickName();
                helper.setText(R.id.inppph_tv1_2, str.substring(0, 1) + "*" + str.substring(str.length() - 1));
            } else if (item.getNickName().length() == 4) {
                String str = item.getNickName();
                helper.setText(R.id.inppph_tv1_2, str.substring(0, 1) + "**" + str.substring(str.length() - 1));
            } else {
                String str = item.getNickName();
                helper.setText(R.id.inppph_tv1_2, str.substring(0, 2) + "***" + str.substring(str.length() - 2));
            }
        } else {
            helper.setText(R.id.inppph_tv1_2, "");
        }
        // Appending an empty string turns the count into text, so setText treats it as content
        // rather than a resource id.
        helper.setText(R.id.inppph_tv1_3, item.getOrderCount() + "");
        CircleImageView circleImageView = helper.getView(R.id.inppph_img1);
        Glide.with(mContext).load(item.getAvatarImg()).into(circleImageView);
    }

}
