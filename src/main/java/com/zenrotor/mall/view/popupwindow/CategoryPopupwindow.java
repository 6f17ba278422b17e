/*
 * Shows a two-pane category picker in a full-width popup: a vertical list of top-level categories
 * on the left and a three-column grid of the selected category's subcategories on the right.
 * Building the window inflates the layout, wires both lists and immediately requests the category
 * list, whose first entry is pre-checked on arrival. Tapping a top-level entry swaps the grid's
 * data to that entry's subcategories. OK reports a checked subcategory, or else checked top-level
 * entries, through the listener, and Cancel clears the flags and reports a reset.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.adapter.FirstCategoryAdapter;
import com.zenrotor.mall.view.adapter.SecondCategoryAdapter;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopupwindow extends PopupWindow {

    private Context context;
    RecyclerView rcvFirstCategory;
    RecyclerView rcvSecondCategory;
    Button btnCancel;
    Button btnOk;

    private onCategoryChanged onCategoryChanged;
    FirstCategoryAdapter firstCategoryAdapter;
    SecondCategoryAdapter secondCategoryAdapter;

    private int checkedFirstPosition = -1;

    /**
     * init runs inside the constructor, so the category request starts as soon as the window is
     * built, before it is ever shown. The listener is called without a null check by both buttons,
     * so it must not be null.
     */
    public CategoryPopupwindow(Context context, CategoryPopupwindow.onCategoryChanged onCategoryChanged) {
        this.context = context;
        this.onCategoryChanged = onCategoryChanged;
        init();
    }

    private void init() {
        View popupwindow = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_category, null);
        rcvFirstCategory = popupwindow.findViewById(R.id.rcv_first_category);
        rcvSecondCategory = popupwindow.findViewById(R.id.rcv_second_category);
        btnCancel = popupwindow.findViewById(R.id.btn_cancel);
        btnOk = popupwindow.findViewById(R.id.btn_ok);
        setContentView(popupwindow);
        setAnimationStyle(R.style.PopupwindowStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        rcvFirstCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        firstCategoryAdapter = new FirstCategoryAdapter();
        rcvFirstCategory.setAdapter(firstCategoryAdapter);

        rcvSecondCategory.setLayoutManager(new GridLayoutManager(context, 3));
        GridItemDecorationNoHeader gridItemDecoration = new GridItemDecorationNoHeader(10, true);
        secondCategoryAdapter = new SecondCategoryAdapter();
        rcvSecondCategory.addItemDecoration(gridItemDecoration);
        rcvSecondCategory.setAdapter(secondCategoryAdapter);

        // The request only starts here, and its result arrives later in the callback, so the click
        // listeners below are in place before any data can be tapped.
        getCategory();
        firstCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean categoryBean = (CategoryBean) adapter.getItem(position);
                // BaseQuickAdapter returns null for a position outside its data, so a stale tap is
                // ignored rather than cast and dereferenced.
                if (categoryBean == null) {
                    return;
                }
                firstCategoryAdapter.setChecked(position);
                // The grid is pointed at the tapped category's own subcategory list, so the grid
                // only ever holds one category's children at a time.
                secondCategoryAdapter.setNewData(categoryBean.getSubCateList());
                secondCategoryAdapter.notifyDataSetChanged();
            }
        });

        secondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondCategoryAdapter.setChecked(position);
                secondCategoryAdapter.notifyDataSetChanged();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the subcategory list currently shown in the grid has its flags cleared;
                // lists of other top-level categories are left as they are.
                if (secondCategoryAdapter != null && secondCategoryAdapter.getData() != null && secondCategoryAdapter.getData().size() > 0) {
                    List<CategoryBean.SubCateListBean> subCateListBeans = secondCategoryAdapter.getData();
                    for (CategoryBean.SubCateListBean subCateListBean : subCateListBeans) {
                        subCateListBean.setChecked(false);
                        secondCategoryAdapter.setNewData(subCateListBeans);
                    }
                }
                if (firstCategoryAdapter != null && firstCategoryAdapter.getData() != null && firstCategoryAdapter.getData().size() > 0) {
                    List<CategoryBean> categoryBeans = firstCategoryAdapter.getData();
                    for (CategoryBean categoryBean : categoryBeans) {
                        categoryBean.setChecked(false);
                        firstCategoryAdapter.setNewData(categoryBeans);
                    }

                }
                // The reset callback and dismissal run even when both lists are empty, for example
                // before the request has returned.
                onCategoryChanged.onCategoryReset();
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a checked second-level category takes precedence over the first level
                if (secondCategoryAdapter != null && secondCategoryAdapter.getData() != null && secondCategoryAdapter.getData().size() > 0) {
                    // The first checked subcategory found wins, and the early return keeps the
                    // top-level loop from also reporting.
                    for (CategoryBean.SubCateListBean subCateListBean : secondCategoryAdapter.getData()) {
                        if (subCateListBean.isChecked()) {
                            onCategoryChanged.onCategoryChanged(subCateListBean.getSubId(), subCateListBean.getSubName());
                            dismiss();
                            return;
                        }
                    }
                }
                if (firstCategoryAdapter != null && firstCategoryAdapter.getData() != null && firstCategoryAdapter.getData().size() > 0) {
                    for (CategoryBean categoryBean : firstCategoryAdapter.getData()) {
                        if (categoryBean.isChecked()) {
                            onCategoryChanged.onCategoryChanged(categoryBean.getParentId(), categoryBean.getParentName());
                            dismiss();
                        }
                    }
                }

            }
        });
    }

    /**
     * onCategoryChanged receives either a subcategory's id and name or a parent's, depending on
     * which level was checked; onCategoryReset follows Cancel.
     */
    public interface onCategoryChanged {
        void onCategoryChanged(String categoryId, String categoryName);

        void onCategoryReset();
    }

    private void getCategory() {
        ModuleMainApiManager.getCategoryList(new JsonCallback<BQJResponse<List<CategoryBean>>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<List<CategoryBean>>> response) {
                // Data is used only when the body has code 0 and status 200; any other answer
                // leaves both panes empty.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    // A null or empty list returns early, so get(0) below always has an element.
                    if (response.body().getData() == null || response.body().getData().size() <= 0) {
                        return;
                    }
                    List<CategoryBean> categoryBeans = new ArrayList<>();
                    categoryBeans = response.body().getData();
                    // Pre-checking the first entry keeps the highlighted top-level item in step
                    // with the subcategories loaded into the grid two lines down.
                    categoryBeans.get(0).setChecked(true);
                    firstCategoryAdapter.setNewData(categoryBeans);
                    firstCategoryAdapter.notifyDataSetChanged();
                    secondCategoryAdapter.setNewData(categoryBeans.get(0).getSubCateList());
                    secondCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
