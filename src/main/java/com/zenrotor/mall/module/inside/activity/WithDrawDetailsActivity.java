/*
 * Shows the paged list of rows that belong to one withdrawal, whose id comes from the launching
 * intent. Pull-to-refresh resets the shared page counter to 1 and load-more advances it, and both
 * then ask the presenter for that page with the same id. Results arrive through
 * bindWithDrawDetailsListDataToUI, which reads the page field to decide whether to replace the
 * adapter's rows or append to them. A page shorter than 20 rows closes load-more.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.WithdrawDetailsAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawDetailsView;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawDetailsPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.List;

import butterknife.BindView;

public class WithDrawDetailsActivity extends KBaseActivity<WithDrawDetailsPresenter> implements WithDrawDetailsView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_with_draw_details_list)
    RecyclerView rcvWithDrawDetailsList;
    @BindView(R.id.srf_with_draw_details_list)
    SwipeRefreshLayout srfWithDrawDetailsList;

    private WithdrawDetailsAdapter withdrawDetailsAdapter;

    /**
     * Page numbers start at 1. The request methods and the result callback share this field, so
     * each result is read against the page requested last: after a refresh and two load-mores it
     * is 3.
     */
    private int page = 1;

    /**
     * Stores the id under the "withDrawId" extra, the same key getWithDrawId reads, so changing
     * one key means changing both.
     */
    public static void jumpWithDrawDetailsListActivity(Activity activity, String withDrawId) {
        Intent intent = new Intent(activity, WithDrawDetailsActivity.class);
        intent.putExtra("withDrawId", withDrawId);
        activity.startActivity(intent);
    }

    /**
     * Returns null when the activity was started without the extra.
     */
    private String getWithDrawId() {
        return getIntent().getStringExtra("withDrawId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "明细详情");
        srfWithDrawDetailsList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfWithDrawDetailsList.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvWithDrawDetailsList.setLayoutManager(layoutManager);

        // The adapter shows this view whenever its data list is empty, for example after a first
        // page with no rows.
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("暂无更多提现数据")
                .build();
        withdrawDetailsAdapter = new WithdrawDetailsAdapter();
        withdrawDetailsAdapter.setEmptyView(emptyView);
        rcvWithDrawDetailsList.setAdapter(withdrawDetailsAdapter);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end of the list.
        withdrawDetailsAdapter.setOnLoadMoreListener(this, rcvWithDrawDetailsList);
    }

    @Override
    protected void initData() {
        // The first load uses the field's starting value of 1.
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public WithDrawDetailsPresenter initPresenter() {
        return new WithDrawDetailsPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_details_list;
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the callback treats the result as a fresh first page.
        page = 1;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getWithDrawDetailsList(page, getWithDrawId());
    }

    @Override
    public void bindWithDrawDetailsListDataToUI(List<WithDrawDetailsBean.RowsBean> rowsBeans) {
        // First page: stop the refresh spinner and drop old rows before anything new is shown.
        if (page == 1) {
            srfWithDrawDetailsList.setRefreshing(false);
            withdrawDetailsAdapter.getData().clear();
            if (null != rowsBeans && rowsBeans.size() > 0) {

                // fewer than a full page (20) means there is nothing more to load
                if (rowsBeans.size() < 20) {
                    // For example, 12 rows end load-more and disable it, while a full 20 rows keep
                    // it enabled for page 2.
                    withdrawDetailsAdapter.loadMoreEnd();
                    withdrawDetailsAdapter.setNewData(rowsBeans);
                    withdrawDetailsAdapter.setEnableLoadMore(false);
                } else {
                    withdrawDetailsAdapter.setNewData(rowsBeans);
                    withdrawDetailsAdapter.setEnableLoadMore(true);
                }
            } else {
                // Null or empty: the rows are already cleared, so the empty view shows and
                // load-more is marked ended.
                withdrawDetailsAdapter.loadMoreEnd();
            }
            withdrawDetailsAdapter.notifyDataSetChanged();

        } else {
            // Later page: clear the loading footer first. A short page, such as 7 rows, is
            // appended and then marks the end, a full page of 20 leaves load-more open, and an
            // empty page ends it.
            withdrawDetailsAdapter.loadMoreComplete();
            if (null != rowsBeans && rowsBeans.size() > 0) {
                if (rowsBeans.size() < 20) {
                    withdrawDetailsAdapter.loadMoreEnd(false);
                }
                withdrawDetailsAdapter.addData(rowsBeans);
                withdrawDetailsAdapter.notifyDataSetChanged();
            } else {
                withdrawDetailsAdapter.loadMoreEnd();
            }
        }
    }
}
