/*
 * Shows the messages of one type, whose msgType string comes from the launching Intent, with
 * pull-to-refresh, adapter-driven load-more and a clear action. The page field ties the calls
 * together: onRefresh and clearMessageSuccess set it to 1, onLoadMoreRequested increments it, and
 * bindMessageDetailsDataToUI replaces the list on page 1 and appends on later pages, treating
 * fewer than 20 rows as the last page. After each reply the toolbar title is rebuilt from the
 * type's display name and the row count.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.MessageTypeEnum;
import com.zenrotor.mall.module.user.adapter.MsgClassListAdapter;
import com.zenrotor.mall.module.user.contact.MessageDetailsView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.module.user.presenter.MessageDetailsPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;

public class MessageDetailsActivity extends KBaseActivity<MessageDetailsPresenter> implements MessageDetailsView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvCommon;
    TextView tvMsgClear;
    SwipeRefreshLayout srfCommon;
    private MsgClassListAdapter activityMsgAdapter;

    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    /**
     * 跳转 消息详情
     */
    public static void jumpMessageDetailsActivity(Activity activity, String msgType) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("msgType", msgType);
        activity.startActivity(intent);
    }

    /**
     * Read from the Intent on every call and null when the screen is started without the extra.
     */
    private String getMsgType() {
        return getIntent().getStringExtra("msgType");
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMsgDetailsByMsgType(getMsgType(), page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getMsgDetailsByMsgType(getMsgType(), page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_msg_details;
    }


    @Override
    protected void initView() {
        initToolBar(true, MessageTypeEnum.getMsgTypeChiness(getMsgType()));
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvCommon.setLayoutManager(linearLayoutManager);
        EmptyView mEmptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("sorry~当前暂无更多消息~")
                .build();
        // The adapter receives the message type as well as the rows.
        activityMsgAdapter = new MsgClassListAdapter(getMsgType());
        activityMsgAdapter.setEmptyView(mEmptyView);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        activityMsgAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(activityMsgAdapter);
    }

    @Override
    protected void initData() {
        presenter.getMsgDetailsByMsgType(getMsgType(), page);
    }

    @Override
    public MessageDetailsPresenter initPresenter() {
        return new MessageDetailsPresenter(this);
    }

    @Override
    public void bindMessageDetailsDataToUI(MessageDetailsBean data) {
        if (srfCommon.isRefreshing()) {
            srfCommon.setRefreshing(false);
        }
        if (page == 1) {
            // Clearing first matters when the first page is empty: the old rows are gone and the
            // empty view shows after the notify below.
            activityMsgAdapter.getData().clear();
            if (data.getRows() != null && data.getRows().size() > 0) {
                // A full page is 20 rows: e.g. 12 rows ends loading and turns load-more off, while
                // exactly 20 keeps it on and the next page may come back empty.
                if (data.getRows().size() < 20) {
                    activityMsgAdapter.loadMoreEnd();
                    activityMsgAdapter.setNewData(data.getRows());
                    activityMsgAdapter.setEnableLoadMore(false);
                } else {
                    activityMsgAdapter.setNewData(data.getRows());
                    activityMsgAdapter.setEnableLoadMore(true);
                }
            } else {
                activityMsgAdapter.loadMoreEnd();
            }
            activityMsgAdapter.notifyDataSetChanged();
        } else {
            // Ends the loading state of the footer before deciding whether more pages exist.
            activityMsgAdapter.loadMoreComplete();
            if (data.getRows() != null && data.getRows().size() > 0) {
                if (data.getRows().size() < 20) {
                    // false keeps the end-of-list footer visible rather than hiding it.
                    activityMsgAdapter.loadMoreEnd(false);
                }
                activityMsgAdapter.addData(data.getRows());
                activityMsgAdapter.notifyDataSetChanged();
            } else {
                activityMsgAdapter.loadMoreEnd();
            }
        }
        // The count covers all rows loaded so far, including this response.
        initToolBar(true, MessageTypeEnum.getMsgTypeChiness(getMsgType()) + "(" + activityMsgAdapter.getData().size() + ")");
    }

    /**
     * Asks the presenter to clear every message of this type; the presenter reports success
     * through clearMessageSuccess.
     */
    public void onClick() {
        presenter.clearMsgByType(getMsgType());
    }

    @Override
    public void clearMessageSuccess() {
        // Reloads from the first page.
        page = 1;
        // With page 1 the reply takes the replace branch, which clears the adapter first, so a
        // cleared type shows the empty view and a count of 0.
        presenter.getMsgDetailsByMsgType(getMsgType(), page);
    }
}
