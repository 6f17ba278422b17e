/*
 * Supplies search-history strings to a FlowLayout, inflating one TextView per entry.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<String> {

    private Context mContext;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated without a parent, so the layout root's XML layout params are not applied; the
        // root must be a TextView for this cast.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
        tv.setText(s);
        return tv;
    }
}
