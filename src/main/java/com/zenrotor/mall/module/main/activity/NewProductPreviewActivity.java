/*
 * Shows a paged list of presale products with pull-to-refresh and load-more. The field page holds
 * the number of the last requested page: initData asks for page 1, onRefresh resets it to 1, and
 * onLoadMoreRequested raises it by one before each request. The presenter answers through
 * showPreSaleWindow, which replaces the list when page is 1 and appends otherwise. Any batch under
 * 20 rows is taken as the last one. Tapping a row opens ProductXqActivity with that row's PreId.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.NewProductAdapter;
import com.zenrotor.mall.module.main.contact.NewProductView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.presenter.NewProductPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.more.ProductXqActivity;

import java.util.List;

public class NewProductPreviewActivity extends KBaseActivity<NewProductPresenter> implements NewProductView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rcvNewProduct;
    SwipeRefreshLayout swfNewProduct;
    /**
     * 1-based; showPreSaleWindow reads it to choose between replacing and appending, so it must be
     * set before each request is sent.
     */
    private int page = 1;
    private NewProductAdapter newProductAdapter;

    public static void jumpNewProductPreviewActivity(Activity context) {
        context.startActivity(new Intent(context, NewProductPreviewActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "新品预览");
        swfNewProduct.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swfNewProduct.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvNewProduct.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关商品~")
                .build();
        newProductAdapter = new NewProductAdapter();
        newProductAdapter.setEmptyView(emptyView);
        rcvNewProduct.setAdapter(newProductAdapter);
        newProductAdapter.setOnLoadMoreListener(this, rcvNewProduct);
        newProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreSaleBean.RowsBean rowsBean = (PreSaleBean.RowsBean) adapter.getItem(position);
                // getItem gives null for a position outside the data, such as a header or the
                // empty view, and such a tap is ignored.
                if (rowsBean == null) {
                    return;
                }
                Intent intent = new Intent(NewProductPreviewActivity.this, ProductXqActivity.class);
                intent.putExtra("PreId", rowsBean.getPreId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getPreSale(page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_product_previewer;
    }

    @Override
    public NewProductPresenter initPresenter() {
        return new NewProductPresenter(this);
    }

    @Override
    public void onRefresh() {
        // A pending load-more would be taken for this refresh, so the pull is dropped meanwhile.
        if (newProductAdapter.isLoading()) {
            swfNewProduct.setRefreshing(false);
            return;
        }
        // Load-more stays off until the first page arrives and turns it back on when it is full.
        newProductAdapter.setEnableLoadMore(false);
        page = 1;
        presenter.getPreSale(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a full first page of 20 rows, reaching the end moves page to 2 and
        // requests it.
        page++;
        presenter.getPreSale(page);
    }

    @Override
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> rows) {
        // Page 1 stops the refresh spinner and drops the old rows, whether the result came from
        // the first load or from a refresh.
        if (page == 1) {
            swfNewProduct.setRefreshing(false);
            newProductAdapter.getData().clear();
            if (rows != null && rows.size() > 0) {
                // Example: 12 rows end load-more and turn it off, while exactly 20 rows turn it on
                // so the next scroll asks for page 2.
                if (rows.size() < 20) {
                    newProductAdapter.loadMoreEnd();
                    newProductAdapter.setNewData(rows);
                    newProductAdapter.setEnableLoadMore(false);
                } else {
                    newProductAdapter.setNewData(rows);
                    newProductAdapter.setEnableLoadMore(true);
                }
            } else {
                // A null or empty first page leaves the adapter empty, so the EmptyView set in
                // initView is shown.
                newProductAdapter.loadMoreEnd();
            }
            newProductAdapter.notifyDataSetChanged();
        } else {
            // Clears the loading state first, so a short or empty batch can then end load-more.
            newProductAdapter.loadMoreComplete();
            if (rows != null && rows.size() > 0) {
                // Example: page 3 returning 7 rows ends load-more, but those 7 rows are still
                // appended below.
                if (rows.size() < 20) {
                    newProductAdapter.loadMoreEnd(false);
                }
                newProductAdapter.addData(rows);
                newProductAdapter.notifyDataSetChanged();
            } else {
                newProductAdapter.loadMoreEnd();
            }
        }
    }
}
