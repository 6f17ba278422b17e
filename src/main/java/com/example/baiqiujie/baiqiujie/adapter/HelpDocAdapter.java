/*
 * Shows each help-document entry as a row with its title and reply text, using the layout and list
 * the host passes in.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.HelpDocBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HelpDocAdapter extends BaseQuickAdapter<HelpDocBean.DataBean, BaseViewHolder> {
    public HelpDocAdapter(int layoutResId, List<HelpDocBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // AutoUtils scales the inflated row before the base class builds and caches the holder.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDocBean.DataBean item) {
        helper.setText(R.id.helpdocitem_tv1, item.getTitle());
        helper.setText(R.id.helpdocitem_tv2, item.getReplay());
    }
}
