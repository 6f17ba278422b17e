/*
 * Lists message categories with pull-to-refresh. Tapping a category opens MessageDetailsActivity
 * for its msgType and sends a read request for that type; clicking the all-read view sends a read
 * request with an empty string. The list is fetched in onResume, not initData, so it reloads each
 * time the screen comes back to the foreground, such as after returning from a details screen.
 * bindMessageTypeDataToUI replaces the whole list and stops the spinner, and allReadSuccess starts
 * another fetch.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.MessageAdapter;
import com.zenrotor.mall.module.user.contact.MessageView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.module.user.presenter.MessagePresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.List;

public class MessageActivity extends KBaseActivity<MessagePresenter> implements MessageView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by MessageActivity_ViewBinding.
     */
    RecyclerView rcvMessage;
    SwipeRefreshLayout srfMessage;
    TextView tvAllRead;
    private MessageAdapter messageAdapter;

    /**
     * 跳转 消息列表
     */
    public static void jumpMessageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "消息中心");

        srfMessage.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfMessage.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvMessage.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageAdapter();
        // Shown by the adapter in place of rows while the category list is empty.
        EmptyView mEmptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~当前暂无更多消息~")
                .build();
        messageAdapter.setEmptyView(mEmptyView);
        rcvMessage.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageTypeBean msg = (MessageTypeBean) adapter.getItem(position);
                // The adapter's getItem can return null; the tap is then ignored.
                if (msg == null) {
                    return;
                }
                // The details screen opens and the read request is sent right after; neither waits
                // for the other.
                MessageDetailsActivity.jumpMessageDetailsActivity(MessageActivity.this, msg.getMsgType());
                presenter.messageRead(msg.getMsgType());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getMessageInfo();

    }

    /**
     * Left empty because onResume performs the first fetch and every later one.
     */
    @Override
    protected void initData() {

    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.getMessageInfo();
    }

    @Override
    public void bindMessageTypeDataToUI(List<MessageTypeBean> data) {
        if (srfMessage.isRefreshing()) {
            srfMessage.setRefreshing(false);
        }
        messageAdapter.setNewData(data);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void allReadSuccess() {
        // Fetching again lets the categories show their state after the read request succeeded.
        presenter.getMessageInfo();
    }

    /**
     * Called by the debounced click listener on tvAllRead set in MessageActivity_ViewBinding.
     */
    public void onClick() {
        presenter.messageRead("");
    }
}
