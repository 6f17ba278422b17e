/*
 * Searches team members by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. A search from the keyboard action or the search text resets page to 1 and asks the
 * presenter for data. Refresh reloads page 1 with the last keyword, and load-more requests the
 * next page. bindTeamDataToUI reads page to decide whether to replace or append rows, and treats
 * 20 rows as a full page. An EventBus subscriber swaps in updated members by mid.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.TeamProxySearchPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.inside.TeamXqActivity;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TeamProxySearchActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ImageView imgSerachBack;
    EditText etSerachKeyword;
    TextView tvSearch;
    LinearLayout llOrderSearchContainer;
    RecyclerView rcySeach;
    SwipeRefreshLayout swrSearch;
    private MineTeamadpter mineTeamadpter;
    /**
     * Page numbers start at 1 and are shared by search, refresh and load-more. bindTeamDataToUI
     * reads this value, so it must be set before each request.
     */
    private int page = 1;
    /**
     * Holds the last submitted keyword for refresh and load-more.
     */
    private String keyWords = "";//搜索关键词

    public static void jumpTeamProxySearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamProxySearchActivity.class));
    }

    /**
     * Each guard returns early on a missing event, bean, adapter or empty list. Otherwise every
     * row whose mid equals the event bean's mid is replaced, and the list is redrawn once.
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent event) {
        if (event == null) {
            return;
        }
        if (event.getMineTeamBean() == null) {
            return;
        }
        if (mineTeamadpter == null) {
            return;
        }
        if (mineTeamadpter.getData() == null) {
            return;
        }
        if (mineTeamadpter.getData().size() <= 0) {
            return;
        }
        // Every matching row is replaced, not just the first one.
        for (int i = 0; i < mineTeamadpter.getData().size(); i++) {
            if (event.getMineTeamBean().getMid().equals(mineTeamadpter.getData().get(i).getMid())) {
                mineTeamadpter.getData().set(i, event.getMineTeamBean());
            }
        }
        mineTeamadpter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        swrSearch.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrSearch.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcySeach.setLayoutManager(layoutManager);
        // The adapter shows this view whenever it holds no rows.
        View emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        mineTeamadpter = new MineTeamadpter();
        mineTeamadpter.setEmptyView(emptyView);
        rcySeach.setAdapter(mineTeamadpter);
        // Binding load-more to rcySeach makes the adapter call onLoadMoreRequested when the list
        // reaches its end.
        mineTeamadpter.setOnLoadMoreListener(this, rcySeach);
        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that have no row.
                MineTeamBean.RowsBean item = (MineTeamBean.RowsBean) adapter.getItem(position);
                if (item == null)
                    return;
                switch (view.getId()) {
                    case R.id.ll_remark_edit:
                        //修改备注
                        ProxyInfoActivity.jumpProxyInfoActivity(TeamProxySearchActivity.this, item.getLevel(), item);
                        break;
                    case R.id.teamitem_all:
                        //进入团队
                        Intent intent = new Intent(getContext(), TeamXqActivity.class);
                        // TeamXqActivity receives the member's mid under "t21id", the avatar under
                        // "headimg" and the nickname under "title".
                        intent.putExtra("t21id", item.getMid());
                        intent.putExtra("headimg", item.getHeadimage());
                        intent.putExtra("title", item.getNickname());
                        startActivity(intent);
                        break;
                }
            }
        });
        etSerachKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptying the field resets keyWords, and it does not reload. Typing leaves
                // keyWords unchanged until a search is submitted, so refresh keeps using the old
                // keyword.
                if (s.length() == 0) {
                    keyWords = "";
                }
            }
        });
        //为搜索输入框添加输入回车搜索事件
        etSerachKeyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // After the empty-keyword toast the method returns true and consumes the action. A
            // real search breaks out and returns false.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    keyWords = etSerachKeyword.getText().toString();
                    if (TextUtils.isEmpty(keyWords)) {
                        ToastUtils.showShortToast(this, "请输入商品搜索关键字");
                        return true;
                    }
                    page = 1;
                    // The first argument is -1 in every request this screen makes.
                    presenter.getMineTeamData(-1, page, keyWords);
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back: {
                finish();
                break;
            }
            case R.id.tv_search: {
                keyWords = etSerachKeyword.getText().toString();
                // An empty search tap is ignored silently, while the keyboard path shows a toast.
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }
                page = 1;
                presenter.getMineTeamData(-1, page, keyWords);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with keyWords, which is "" if the field was cleared.
        page = 1;
        presenter.getMineTeamData(-1, page, keyWords);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before the request, so bindTeamDataToUI sees page > 1 and appends the
        // rows.
        page++;
        presenter.getMineTeamData(-1, page, keyWords);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> rows) {
        // Page 1 stops the refresh spinner and clears the current rows first. For example, 20 rows
        // replace the list and enable load-more, while 12 rows replace it, end loading and disable
        // load-more. Null or zero rows leave the list empty, so the empty view shows.
        if (page == 1) {
            swrSearch.setRefreshing(false);
            mineTeamadpter.getData().clear();
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {//未填满一页
                    mineTeamadpter.loadMoreEnd();
                    mineTeamadpter.setNewData(rows);
                    mineTeamadpter.setEnableLoadMore(false);
                } else {//一页填满
                    mineTeamadpter.setNewData(rows);
                    mineTeamadpter.setEnableLoadMore(true);
                }
            } else {
                mineTeamadpter.loadMoreEnd();
            }
            mineTeamadpter.notifyDataSetChanged();
        } else {
            // For later pages, loadMoreComplete ends the loading state first. A short page, for
            // example 7 rows, calls loadMoreEnd(false) and then appends. An empty or null page
            // only ends load-more.
            mineTeamadpter.loadMoreComplete();
            if (rows != null && rows.size() > 0) {
                if (rows.size() < 20) {//未填满一页
                    mineTeamadpter.loadMoreEnd(false);
                }
                mineTeamadpter.addData(rows);
                mineTeamadpter.notifyDataSetChanged();
            } else {
                mineTeamadpter.loadMoreEnd();
            }
        }
    }
}
