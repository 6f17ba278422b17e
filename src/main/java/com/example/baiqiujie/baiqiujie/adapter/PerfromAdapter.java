/*
 * Binds monthly earnings records to a three-column list row showing the month, the amount earned
 * that month and the amount withdrawn. createBaseViewHolder scales each inflated row for the
 * screen before the library wraps it, and convert then fills the row's text views.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PerfromBean2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PerfromAdapter extends BaseQuickAdapter<PerfromBean2.DataBean,BaseViewHolder> {


    public PerfromAdapter(int layoutResId, List<PerfromBean2.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerfromBean2.DataBean item) {
        helper.setText(R.id.resultitem_tv1,item.getMonth());
        // Concatenating with an empty string gives setText a String, whatever type these getters
        // return.
        helper.setText(R.id.resultitem_tv2,item.getMonthEarned()+"");
        helper.setText(R.id.resultitem_tv3,item.getWithDraw()+"");
    }
}
