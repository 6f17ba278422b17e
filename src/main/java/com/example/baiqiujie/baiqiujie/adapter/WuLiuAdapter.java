/*
 * Renders logistics trace entries as a vertical timeline. The first created row view donates its
 * default text colors to two shared fields. convert styles the first data item as the highlighted
 * step, styles every other item with the saved colors, and hides the connector below the last
 * item. Row views are recycled, so each branch resets every property that the other branch may
 * have changed.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.WuLiuBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiuBean.DataBean.TraceDetailDOBean, BaseViewHolder> {

    /**
     * Default text colors of the two TextViews, captured from the first inflated row and reused to
     * undo the highlight on recycled rows.
     */
    private ColorStateList defaultTextColors1;
    private ColorStateList defaultTextColors2;

    public WuLiuAdapter(int layoutResId, List<WuLiuBean.DataBean.TraceDetailDOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        // The colors are read once, from the first created view, and kept for every later row.
        if (defaultTextColors1 == null) {
            defaultTextColors1 = ((TextView) view.findViewById(R.id.wuliuitem_tv1)).getTextColors();
            defaultTextColors2 = ((TextView) view.findViewById(R.id.wuliuitem_tv2)).getTextColors();
        }
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiuBean.DataBean.TraceDetailDOBean item) {
        // Items are matched by reference, not by equals. A one-item list is both first and last,
        // so that item gets the highlight and also the hidden lower connector.
        if (getData().get(0) == item) {
            // Alpha 0 hides a view while keeping its space, so the timeline columns stay aligned.
            helper.getView(R.id.wuliuitem_shuxian1).setAlpha(0);
            helper.getView(R.id.wuliuitem_yxhs).setAlpha(0);
            TextView textView1 = helper.getView(R.id.wuliuitem_tv1);
            TextView textView2 = helper.getView(R.id.wuliuitem_tv2);
            textView1.setTextColor(Color.parseColor(ColorString.colormain));
            textView2.setTextColor(Color.parseColor(ColorString.colormain));
            helper.getView(R.id.wuliuitem_yxred).setAlpha(1);
        } else {
            helper.getView(R.id.wuliuitem_yxred).setAlpha(0);
            helper.getView(R.id.wuliuitem_shuxian1).setAlpha(1);
            helper.getView(R.id.wuliuitem_yxhs).setAlpha(1);
            ((TextView) helper.getView(R.id.wuliuitem_tv1)).setTextColor(defaultTextColors1);
            ((TextView) helper.getView(R.id.wuliuitem_tv2)).setTextColor(defaultTextColors2);
        }
        if (getData().get(getData().size() - 1) == item) {
            helper.getView(R.id.wuliuitem_shuxian2).setAlpha(0);
            helper.getView(R.id.wuliuitem_xian2).setAlpha(0);
        } else {
            helper.getView(R.id.wuliuitem_shuxian2).setAlpha(1);
            helper.getView(R.id.wuliuitem_xian2).setAlpha(1);
        }
        helper.setText(R.id.wuliuitem_tv1, item.getRemark());
        helper.setText(R.id.wuliuitem_tv2, item.getTime());

    }
}
