/*
 * Shows a three-column grid of goods filter options in a full-width popup and reports the chosen
 * options as one string. Building the window requests the options at once and loads them into the
 * adapter on success. Each tap toggles that option's checked flag, so several can be chosen
 * together. OK gathers the type of every checked option, joins them with CommonUtils.listToString
 * and passes the result to the listener, or an empty string when none is checked.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.view.adapter.FilterAdapter;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    private Activity context;
    RecyclerView rcvFilter;
    Button btnCancel;
    Button btnOk;
    private onFilterChanged onFilterChanged;

    private FilterAdapter filterAdapter;

    /**
     * init runs here, so the filter request is made at construction; the Activity also serves as
     * the JsonCallback's context.
     */
    public FilterPopupWindow(Activity context, onFilterChanged onFilterChanged) {
        this.context = context;
        this.onFilterChanged = onFilterChanged;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_filter, null);
        rcvFilter = view.findViewById(R.id.rcv_filter);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.PopupwindowStyle);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rcvFilter.setLayoutManager(new GridLayoutManager(context, 3));
        GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(15, false);
        rcvFilter.addItemDecoration(gridItemDecoration);
        filterAdapter = new FilterAdapter();
        rcvFilter.setAdapter(filterAdapter);

        // Only a body with code 0 and status 200 is used; its data goes to the adapter unchanged.
        ModuleMainApiManager.getGoodsFilter(new JsonCallback<BQJResponse<List<GoodsFilterBean>>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<List<GoodsFilterBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    filterAdapter.setNewData(response.body().getData());
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });

        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsFilterBean filterBean = (GoodsFilterBean) adapter.getItem(position);
                // The bean is read straight from the adapter's list by position, and its flag is
                // flipped. Tapping an option twice returns it to unchecked, and other options are
                // untouched.
                filterBean = (GoodsFilterBean) adapter.getData().get(position);
                filterBean.setChecked(!filterBean.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        // Cancel leaves the flags as they are, so showing the same instance again shows the
        // earlier choices.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                List<GoodsFilterBean> goodsFilterBeans = filterAdapter.getData();
                // With no options loaded, OK neither calls the listener nor dismisses.
                if (goodsFilterBeans != null && goodsFilterBeans.size() > 0) {
                    for (GoodsFilterBean goodsFilterBean : goodsFilterBeans) {
                        if (goodsFilterBean.isChecked()) {
                            strings.add(goodsFilterBean.getType());
                        }
                    }
                    if (strings.size() > 0) {
                        onFilterChanged.onChange(CommonUtils.listToString(strings));
                        dismiss();
                    } else {
                        onFilterChanged.onChange("");
                        dismiss();
                    }
                }
            }
        });
    }

    public interface onFilterChanged {
        void onChange(String filter);
    }
}
