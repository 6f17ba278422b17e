/*
 * Shows the paged list of friends the user has invited, with pull-to-refresh and a further page
 * requested when the scroll view reaches its bottom. The page field is shared by every request:
 * onRefresh sets it to 1, onLoadMore increments it, and binInviteListDataToUI uses it to decide
 * whether a response replaces the list or is appended. A first page of fewer than 10 rows turns
 * off scrolling on the LockableNestedScrollView, which also stops the bottom-of-scroll check from
 * loading more. The inner adapter shows a two-digit row number, the join date and the mobile
 * number passed through CommonUtils.getStarMobile.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.InviteListView;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.module.user.presenter.InviteListPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.LockableNestedScrollView;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends KBaseActivity<InviteListPresenter> implements InviteListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 启动邀请好友明细
     */
    public static void jumpInviteListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteListActivity.class));
    }


    /**
     * One-based number of the page most recently requested; the bind method compares it with 1.
     */
    private int page = 1;

    /**
     * Assigned by InviteListActivity_ViewBinding.
     */
    NoConflictRecyclerView rcvInviteFriendList;
    LockableNestedScrollView nsInviteList;
    SwipeRefreshLayout srfInviteList;
    private InviteListAdapter inviteListAdapter;

    @Override
    protected void initView() {
        initToolBar(true, "邀请明细");


        srfInviteList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfInviteList.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvInviteFriendList.setLayoutManager(linearLayoutManager);
        inviteListAdapter = new InviteListAdapter();
        // Inflated without a parent; the adapter shows it when its list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_invite_list_empty, null);
        inviteListAdapter.setEmptyView(emptyView);
        rcvInviteFriendList.setAdapter(inviteListAdapter);

        // The bottom is reached when scrollY equals the content height minus the viewport height,
        // e.g. content 2400 px in a 1600 px view gives a bottom at scrollY 800.
        nsInviteList.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断已经滑动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // Scrolling is turned off once a short page shows there is nothing more, so this
                // check also blocks further requests.
                if (nsInviteList.isScrollable()) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getInviteList(page);
    }

    @Override
    public InviteListPresenter initPresenter() {
        return new InviteListPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The reply to a page-1 request goes through the replace branch of binInviteListDataToUI.
        presenter.getInviteList(page);
    }

    /**
     * page is incremented before the request, so when the reply arrives page is greater than 1 and
     * the rows are appended.
     */
    private void onLoadMore() {
        page++;
        presenter.getInviteList(page);
    }

    @Override
    public void binInviteListDataToUI(List<InviteListBean.DataBean> data) {
        // Stops the pull-to-refresh spinner for any reply, first page or later.
        if (srfInviteList.isRefreshing()) {
            srfInviteList.setRefreshing(false);
        }

        if (page == 1) {
            if (data != null && data.size() > 0) {
                // A full page is taken to be 10 rows: e.g. 7 rows on page 1 means no next page, so
                // scrolling is turned off; 10 rows keeps it on.
                if (data.size() < 10) {
                    //没有下一页，关闭滚动
                    inviteListAdapter.setNewData(data);
                    nsInviteList.setScrollable(false);
                } else {
                    inviteListAdapter.setNewData(data);
                    nsInviteList.setScrollable(true);
                }
            } else {
                // An empty or null first page leaves the current rows in place and only marks the
                // end of loading.
                inviteListAdapter.loadMoreEnd();
            }
            inviteListAdapter.notifyDataSetChanged();

        } else {
            // Ends the adapter's loading state before the new rows are checked.
            inviteListAdapter.loadMoreComplete();
            if (data != null && data.size() > 0) {
                // A short later page, e.g. 4 rows, marks the end but is still appended below.
                if (data.size() < 10) {
                    inviteListAdapter.loadMoreEnd();
                }
                inviteListAdapter.addData(data);
                inviteListAdapter.notifyDataSetChanged();
            } else {
                inviteListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_list;
    }

    /**
     * Starts with an empty list and uses item_invite_list for each row.
     */
    class InviteListAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {

        public InviteListAdapter() {
            super(R.layout.item_invite_list, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {
            TextView tvNo = helper.getView(R.id.tv_no);
            TextView tvRegisterPhone = helper.getView(R.id.tv_register_phone);
            TextView tvRegisterDate = helper.getView(R.id.tv_register_date);
            // 序号补零到两位
            if (helper.getPosition() < 9) {
                tvNo.setText("0" + (helper.getPosition() + 1));
            } else {
                tvNo.setText(String.valueOf(helper.getPosition() + 1));
            }
            // The join date is formatted as yyyy-MM-dd by DateUtils.convertToString.
            tvRegisterDate.setText(DateUtils.convertToString(item.getJoinDate(), "yyyy-MM-dd"));
            tvRegisterPhone.setText(CommonUtils.getStarMobile(item.getMobile()));
        }
    }
}
