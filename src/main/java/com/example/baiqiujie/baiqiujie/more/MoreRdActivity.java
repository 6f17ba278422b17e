/*
 * Shows a list of news items fetched from the server's /system/sysNews endpoint in a
 * pull-to-refresh RecyclerView. Tapping a child view of a row opens AllH5Activity with a built
 * page URL and the item's title. onCreate binds the view fields through ButterKnife, sets up the
 * refresh header and footer, and starts the first load. Pull-down and pull-up both call the same
 * loadSysNews, which builds a fresh adapter from the whole response, so either gesture replaces
 * the list rather than appending to it. Requests are tagged with the activity so that onDestroy
 * can cancel any still pending.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.MoreredianAdapter;
import com.example.baiqiujie.baiqiujie.bean.SyRdBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

public class MoreRdActivity extends AppCompatActivity {

    private Context context = this;
    /**
     * These view fields are filled by MoreRdActivity_ViewBinding when ButterKnife.bind runs. They
     * are null before that and again after unbind.
     */
    ImageView morerdGoback;
    Toolbar morerdToolbar;
    RecyclerView morerdRv;
    AutoRelativeLayout morerdfrEmptyrl;
    PullToRefreshLayout morerdCf;

    /**
     * Rebuilt on every row click and kept only until startActivity is called.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_rd);
        // Must run before any use of the view fields below, or they are still null.
        ButterKnife.bind(this);
        morerdRv.setHasFixedSize(true);
        morerdRv.setNestedScrollingEnabled(false);
        //复杂的自定义头部
        morerdCf.setHeaderView(new HeadRefreshView(context));
        //上拉加载的尾部
        morerdCf.setFooterView(new LoadMoreView(context));
        //下拉 上拉
        morerdCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // loadSysNews only queues an asynchronous request, so the header is closed
                // straight away rather than when the data arrives.
                loadSysNews();
                morerdCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                loadSysNews();
                morerdCf.finishLoadMore();
            }
        });
        loadSysNews();
    }

    private void loadSysNews() {
        // The keylike query parameter is sent with each request. The tag lets onDestroy cancel
        // this request.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/system/sysNews").params("keylike","baiqiujie1").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only an HTTP 200 body is parsed. No error callback is overridden, so a failed
                // request leaves the current list unchanged.
                if (response.code() == 200) {
                    Log.d("feijin", response.body());
                    // Parsing goes through the project's GsonTypeAdapterFactory instead of default
                    // Gson type handling.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    final SyRdBean bean = gson.fromJson(response.body(), SyRdBean.class);
                    // A null bean or an empty data list leaves the previous adapter in place.
                    if (!IsEmpty.isEmpty(bean)) {
                        if (!IsEmpty.isEmpty(bean.getData())) {
                            final MoreredianAdapter moreredianAdapter = new MoreredianAdapter(R.layout.morerd_item, bean.getData());
                            morerdRv.setLayoutManager(new LinearLayoutManager(context));
                            morerdRv.setAdapter(moreredianAdapter);
                            // The lambda keeps this response's bean, so position indexes the same
                            // list that the adapter shows.
                            moreredianAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                intent = new Intent(context, AllH5Activity.class);
                                // The news URL is appended unencoded. For example, urlFine plus
                                // newsUrl "abc" gives urlFine +
                                // "#/hotDetail?fromName=App&newUrl=abc".
                                intent.putExtra("url", StringUtils.urlFine + "#/hotDetail?fromName=App&newUrl=" + bean.getData().get(position).getNewsUrl());
                                intent.putExtra("title", bean.getData().get(position).getNewsTitle());
                                startActivity(intent);
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any sysNews request still in flight, so its callback does not touch views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Called by the binding class when the back image is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
