/*
 * Shows one member's withdrawals for a single status in a list with pull-to-refresh and load-more.
 * The status comes from the arguments that getInstance sets. initData loads page 1, a swipe resets
 * page to 1, and reaching the list end increments page; each asks WithDrawListPresenter for that
 * page. The presenter calls back bindWithDrawListDataToUI, which replaces or appends rows
 * depending on the shared page field, so page must be set before each request. Tapping an item
 * child opens that withdrawal's details by exchangeId.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.adapter.WithDrawListAdapter;
import com.zenrotor.mall.module.inside.contact.WithDrawListView;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawListPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.List;

public class WithDrawListFragment extends KBaseFragment<WithDrawListPresenter> implements WithDrawListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvWithDrawList;
    SwipeRefreshLayout swrWithDrawList;

    private WithDrawListAdapter withDrawListAdapter;

    /**
     * Page counter starting at 1, shared by the request methods and bindWithDrawListDataToUI,
     * which reads it to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Use this factory: getStatus reads the "status" argument that it stores in the bundle.
     */
    public static Fragment getInstance(String status) {
        WithDrawListFragment fragment = new WithDrawListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getStatus() {
        return getArguments().getString("status");
    }

    @Override
    protected void initView() {
        swrWithDrawList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrWithDrawList.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvWithDrawList.setLayoutManager(manager);
        EmptyView emptyView = new EmptyView.Builder(getActivity()).logo(R.mipmap.ic_empty_data).title("你还没有进行过提现申请").build();
        withDrawListAdapter = new WithDrawListAdapter();
        withDrawListAdapter.setEmptyView(emptyView);
        rcvWithDrawList.setAdapter(withDrawListAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        withDrawListAdapter.setOnLoadMoreListener(this, rcvWithDrawList);
        // Only child views that the adapter registers as clickable fire this; the tapped row's
        // exchangeId is passed to the details screen.
        withDrawListAdapter.setOnItemChildClickListener((adapter, view, position) -> WithDrawDetailsActivity.jumpWithDrawDetailsListActivity(getActivity(), withDrawListAdapter.getItem(position).getExchangeId()));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_with_draw_list;
    }

    @Override
    protected void initData() {
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public WithDrawListPresenter initPresenter() {
        return new WithDrawListPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request so the callback sees page greater than 1 and
        // appends.
        page++;
        presenter.getWithDrawList(getStatus(), page);
    }

    @Override
    public void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> rows) {
        // Page 1 replaces the list: stop the refresh spinner, drop old rows, then set the new
        // ones. A full page of 20 keeps load-more on; 13 rows mean there is no further page, so
        // load-more is ended and disabled. An empty result leaves the list cleared, so the empty
        // view shows.
        if (page == 1) {
            swrWithDrawList.setRefreshing(false);
            withDrawListAdapter.getData().clear();
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {
                    withDrawListAdapter.loadMoreEnd();
                    withDrawListAdapter.setNewData(rows);
                    withDrawListAdapter.setEnableLoadMore(false);
                } else {
                    withDrawListAdapter.setNewData(rows);
                    withDrawListAdapter.setEnableLoadMore(true);
                }
            } else {
                withDrawListAdapter.loadMoreEnd();
            }
            withDrawListAdapter.notifyDataSetChanged();
        } else {
            // Later pages append. Fewer than 20 rows, for example 7 on page 3, marks the end but
            // still adds those rows; no rows ends loading without adding anything.
            withDrawListAdapter.loadMoreComplete();
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {
                    withDrawListAdapter.loadMoreEnd(false);
                }
                withDrawListAdapter.addData(rows);
                withDrawListAdapter.notifyDataSetChanged();
            } else {
                withDrawListAdapter.loadMoreEnd();
            }
        }
    }
}
