/*
 * Grid screen that PayActivity opens after Alipay status 9000. It shows recommended goods in two
 * columns, 20 per page, with pull-to-refresh and load-more. refreshData resets page to 1 and
 * loadMoreData increments it; both call loadRecommendGoods. Its callback replaces the list for
 * page 1, appends for later pages, and rolls page back when a later page fails. onViewClicked
 * handles going back, opening the order list, and a third button that posts Event_Easy and calls
 * exit2 on the second ActivityManager list.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GridSpacingItemDecoration;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.RecomGoodsAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class PaySuccActivity extends AppCompatActivity {

    RecyclerView homeRv2;
    PullToRefreshLayout mRecomCf;
    private RecomGoodsAdapter mAdapter;
    /**
     * The adapter receives this list when it is constructed; later updates go through
     * mAdapter.setData and addData.
     */
    private List<ShopListBean.DataBean.RowsBean> allrows = new ArrayList<>();
    /**
     * The 1-based page last requested, sent as pageIndex.
     */
    private int  page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succ);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        homeRv2.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // pull-to-refresh layout.
        homeRv2.setNestedScrollingEnabled(false);
        int spanCount = 2; // 2 columns
        int spacing = 15;
        boolean includeEdge = false;
        // 15 px of spacing between the two columns, with no padding on the outer edges.
        homeRv2.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        mAdapter = new RecomGoodsAdapter(allrows, this);
        homeRv2.setLayoutManager(new GridLayoutManager(this,2));
        homeRv2.setAdapter(mAdapter);
        mRecomCf.setHeaderView(new HeadRefreshView(this));
        mRecomCf.setFooterView(new LoadMoreView(this));

        //设置下拉刷新和加载更多的监听
        mRecomCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void loadMore() {
                loadMoreData();
            }
        });
        // First load runs at once, without a pull gesture.
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refreshData() {
        page = 1;
        loadRecommendGoods();
    }

    private void loadMoreData() {
        // page advances before the request; the error path in loadRecommendGoods undoes this.
        page ++;
        loadRecommendGoods();
    }
    private void loadRecommendGoods() {
        // Captures the page so the callback knows which page answered even if a refresh or another
        // load has changed page meanwhile.
        final int requestPage = page;
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/goods/recommend")
                .addParams("pageIndex", requestPage+"")
                .addParams("pageSize", "20")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Both finish calls run because the response may belong to either gesture.
                        mRecomCf.finishRefresh();
                        mRecomCf.finishLoadMore();
                        Log.d("getint",id+response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        ShopListBean bean = gson.fromJson(response, ShopListBean.class);
                        // A missing body, data or rows leaves the list as it is; the indicators
                        // were already stopped above.
                        if (bean == null || bean.getData() == null || bean.getData().getRows() == null) {
                            return;
                        }
                        List<ShopListBean.DataBean.RowsBean> rows = bean.getData().getRows();
                        if (1 == requestPage){
                            mAdapter.setData(rows);
                        }else{
                            mAdapter.addData(rows);
                        }
                        // Example: a full page of 20 rows keeps load-more on, and 7 rows turns it
                        // off. If the last page has exactly 20 rows, the next load returns fewer
                        // rows and then turns it off.
                        mRecomCf.setCanLoadMore(20 == rows.size());
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRecomCf.finishRefresh();
                        mRecomCf.finishLoadMore();
                        // Example: load-more moved page from 2 to 3 and failed, so page drops back
                        // to 2 and the next load-more asks for 3 again. There is no rollback for a
                        // failed page 1, or when a newer request has already changed page.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                    }
                });

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paysc_goback:
                finish();
                break;
            case R.id.paysc_btn1:
                // Opens the order list, passing 2 as given.
                OrderListActivity.launcheActivity(this,2);
                break;
            case R.id.paysc_btn2:
                Event_Easy event_easy = new Event_Easy(0);
                // Registers this activity with EventBus, then posts Event_Easy(0) under the tag
                // "my_tag".
                EventBus.getDefault().register(this);
                EventBus.getDefault().post(event_easy, "my_tag");
                // Acts on the second list, which both PayActivity and this activity joined in
                // onCreate.
                ActivityManager.getInstance2().exit2();
                break;
        }
    }
}
