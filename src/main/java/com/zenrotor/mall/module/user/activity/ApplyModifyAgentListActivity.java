/*
 * Shows a paged list of modify-agent applications with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. initView connects the refresh layout, the list, an empty view
 * and the load-more callback to one adapter. onResume, onRefresh and onLoadMoreRequested each set
 * the page field and then ask the presenter for that page. The presenter answers through
 * bindApplyModifyAgentListDataToUI, which reads the same page field to choose between replacing
 * the list and appending to it. So each result is placed according to whichever page was requested
 * last.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;
import com.zenrotor.mall.module.user.contact.ApplyModifyAgentListView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ApplyModifyAgentListPreserter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.List;

public class ApplyModifyAgentListActivity extends KBaseActivity<ApplyModifyAgentListPreserter> implements ApplyModifyAgentListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;
    /**
     * The 1-based number of the most recently requested page. It is reset to 1 on resume and on
     * refresh, and goes up by one for each load-more.
     */
    private int page = 1;
    private ApplyModifyAgentAdapter applyModifyAgentAdapter;

    public ApplyModifyAgentListActivity() {
    }

    /**
     * Passes no extras, because the screen loads its own data on resume.
     */
    public static void jumpApplyModifyAgentActivity (Activity activity) {
        Intent intent = new Intent(activity,ApplyModifyAgentListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        initToolBar(true,"修改专属客服");

        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvCommon.setLayoutManager(layoutManager);

        applyModifyAgentAdapter = new ApplyModifyAgentAdapter();
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("暂无修改专属客服申请")
                .build();
        applyModifyAgentAdapter.setEmptyView(emptyView);
        rcvCommon.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL,getResources().getColor(R.color.colorbc),1));
        // Registering against the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end, as long as load-more is enabled.
        applyModifyAgentAdapter.setOnLoadMoreListener(this,rcvCommon);
        rcvCommon.setAdapter(applyModifyAgentAdapter);


        applyModifyAgentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the current data, and in that case the
                // tap is ignored.
                ApplyAgentBean.RowsBean rowsBean = (ApplyAgentBean.RowsBean) adapter.getItem(position);
                if (rowsBean == null)
                    return;
                ModifyAgentActivity.jumpModifyAgentActivity(ApplyModifyAgentListActivity.this,rowsBean);
            }
        });


    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests on every return to the screen, including coming back from the detail screen,
        // starting again from page 1 so the list is replaced rather than appended to.
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public ApplyModifyAgentListPreserter initPresenter() {
        return new ApplyModifyAgentListPreserter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page. Because page is now above 1, the result is appended rather than
        // replacing the list.
        page ++;
        presenter.getApplyModifyAgentList(page);
    }

    @Override
    public void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rows) {
        // A null result returns before anything else runs, so the refresh indicator and the
        // load-more state stay as they were.
        if (rows == null)
            return;
        if (srfCommon.isRefreshing())
            srfCommon.setRefreshing(false);
        // Page 1 replaces the whole list. For example, 12 rows are shown with load-more turned
        // off, while exactly 20 rows keep load-more on so page 2 can be requested.
        if (page == 1) {    //第一页
            if (rows != null && rows.size() > 0) {
                //如果当前的条数小于20，说明数据已经取完，设置不能加载更多了
                if (rows.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                    applyModifyAgentAdapter.setNewData(rows);
                    applyModifyAgentAdapter.setEnableLoadMore(false);
                } else {
                    applyModifyAgentAdapter.setNewData(rows);
                    applyModifyAgentAdapter.setEnableLoadMore(true);
                }
            } else {  //数据为空
                // An empty first page still goes through setNewData, so the adapter has no rows
                // and shows its empty view.
                applyModifyAgentAdapter.setNewData(rows);
                applyModifyAgentAdapter.loadMoreEnd();
            }
            applyModifyAgentAdapter.notifyDataSetChanged();

        } else {   //不是第一页
            // Later pages first end the loading state. A short page, say 7 rows, is appended and
            // also marks the end. An empty page only marks the end.
            applyModifyAgentAdapter.loadMoreComplete();
            if (rows != null && rows.size() > 0) {
                //如果当前的条数小于20，说明数据已经取完，设置不能加载更多了
                if (rows.size() < 20) {
                    applyModifyAgentAdapter.loadMoreEnd();
                }
                applyModifyAgentAdapter.addData(rows);
                applyModifyAgentAdapter.notifyDataSetChanged();
            } else {   //数据为空
                applyModifyAgentAdapter.loadMoreEnd();
            }
        }
    }
}
