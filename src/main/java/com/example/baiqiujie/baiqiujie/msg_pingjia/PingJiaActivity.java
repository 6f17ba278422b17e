/*
 * Shows product reviews. On creation it reads a goods id from the launching intent and fetches
 * either the overall comment summary, when the id is the empty string, or the comments for that
 * goods id. It then fills a percentage text, four star bars and a RecyclerView from the parsed
 * Pingjia2Bean. The pull-to-refresh layout's refresh and load-more gestures both repeat the same
 * endpoint choice and reload page 1. When the comment list is empty, an empty-state panel appears
 * whose button posts an Event_Easy on the "my_tag" channel and calls exit2 on the second
 * ActivityManager list, and the back arrow finishes the activity.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.PingJiaAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.Pingjia2Bean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class PingJiaActivity extends AppCompatActivity {

    @BindView(R.id.pingjia_goback)
    ImageView pingjiaGoback;
    @BindView(R.id.pingjia_toolbar)
    Toolbar pingjiaToolbar;
    @BindView(R.id.pingjia_wytv4)
    TextView pingjiaWytv4;
    @BindView(R.id.pingjia_zuiwuy)
    TextView pingjiaZuiwuy;
    @BindView(R.id.pingjia_wytv5)
    TextView pingjiaWytv5;
    @BindView(R.id.pingjia_wytv6)
    TextView pingjiaWytv6;
    @BindView(R.id.pingjia_star2)
    RatingBars pingjiaStar2;
    @BindView(R.id.pingjia_wytv7)
    TextView pingjiaWytv7;
    @BindView(R.id.pingjia_star3)
    RatingBars pingjiaStar3;
    @BindView(R.id.pingjia_star1)
    RatingBars pingjiaStar1;
    @BindView(R.id.pingjia_wytv8)
    TextView pingjiaWytv8;
    @BindView(R.id.pingjia_star4)
    RatingBars pingjiaStar4;
    @BindView(R.id.pingjia_wyrl)
    AutoRelativeLayout pingjiaWyrl;
    @BindView(R.id.pingjiarv)
    RecyclerView pingjiarv;
    @BindView(R.id.pingjia_tv1)
    TextView pingjiaTv1;
    @BindView(R.id.pingjia_tv2)
    TextView pingjiaTv2;
    @BindView(R.id.pingjia_btn)
    TextView pingjiaBtn;
    @BindView(R.id.pingjia_emptyrl)
    AutoRelativeLayout pingjiaEmptyrl;
    @BindView(R.id.pingjia_cf)
    PullToRefreshLayout fouceCf;
    /**
     * Set once in onCreate from the "mainGoodsId" extra. Only the exact empty string selects the
     * summary endpoint; any other value, including null, selects the per-goods endpoint, whose
     * path embeds it.
     */
    private String goods_id;
    private Intent intent;
    private Intent intent2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        // Joins both activity lists kept by ActivityManager; the second list is the one exit2 is
        // called on from the empty-state button further down.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        //接收传递商品的id
        intent2 = getIntent();
        goods_id = intent2.getStringExtra("mainGoodsId");

        // setHasFixedSize tells RecyclerView that adapter changes will not change its own size,
        // and turning off nested scrolling stops the list from taking part in scrolling as a
        // nested child of the pull-to-refresh container.
        pingjiarv.setHasFixedSize(true);
        pingjiarv.setNestedScrollingEnabled(false);
        //上啦和刷新
        fouceCf.setHeaderView(new HeadRefreshView(this));
        fouceCf.setFooterView(new LoadMoreView(this));
        // Both gestures rerun the same endpoint choice with page 1 and size 100, so load-more
        // never fetches further pages; each response replaces the adapter instead of appending to
        // it.
        fouceCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                if ("".equals(goods_id)) {
                    loadCommentSummary();
                } else {
                    loadGoodsComments();
                }

                // finishRefresh runs as soon as the request is queued, so the header closes
                // without waiting for the response, which arrives later through the callback.
                fouceCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                if ("".equals(goods_id)) {
                    loadCommentSummary();
                } else {
                    loadGoodsComments();
                }
                fouceCf.finishLoadMore();
            }
        });

        if ("".equals(goods_id)) {
            loadCommentSummary();
        } else {
            loadGoodsComments();
        }

    }

    /**
     * Requests the summary endpoint for page 1 with up to 100 rows. On a network error it only
     * shows a toast and leaves the views as they were. Its response handling matches
     * loadGoodsComments step for step, so a change to one usually needs the same change in the
     * other.
     */
    private void loadCommentSummary() {
        //商品的点评
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/comments/summary")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PingJiaActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("resapo", response);
                        // Parses the whole body into Pingjia2Bean. Every getter chain below
                        // assumes that data, brandComment and commentPage are present, and a
                        // missing level throws inside the callback.
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        Pingjia2Bean pingjia2Bean = gson.fromJson(response, Pingjia2Bean.class);
                        // The good-comment value is joined to "%" by Java string concatenation,
                        // and the four ratings are narrowed to float for RatingBars.setStar.
                        pingjiaWytv4.setText(pingjia2Bean.getData().getBrandComment().getGoodComment() + "%");
                        pingjiaStar1.setStar((float) pingjia2Bean.getData().getBrandComment().getOnlineSpeed());
                        pingjiaStar2.setStar((float) pingjia2Bean.getData().getBrandComment().getFashionBeauty());
                        pingjiaStar3.setStar((float) pingjia2Bean.getData().getBrandComment().getQualityGood());
                        pingjiaStar4.setStar((float) pingjia2Bean.getData().getBrandComment().getGoodProducts());
                        // An empty row list shows the empty-state panel and arms its button; a
                        // non-empty list hides the panel. The adapter is still built below in both
                        // cases, so an empty list simply renders no rows.
                        if (IsEmpty.isEmpty(pingjia2Bean.getData().getCommentPage().getRows())) {
                            pingjiaEmptyrl.setVisibility(View.VISIBLE);
                            pingjiaBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click posts Event_Easy(1) tagged "my_tag" through the
                                    // simple EventBus to subscribers of that tag, then calls exit2
                                    // on the list this activity joined in onCreate.
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            pingjiaEmptyrl.setVisibility(View.GONE);
                        }
                        // A new layout manager and adapter are set on every response, so each
                        // refresh discards the previous list and its scroll position.
                        PingJiaAdapter pj = new PingJiaAdapter(R.layout.pingjia_item, pingjia2Bean.getData().getCommentPage().getRows());
                        pingjiarv.setLayoutManager(new LinearLayoutManager(PingJiaActivity.this));
                        pingjiarv.setAdapter(pj);
                    }
                });
    }

    /**
     * Same flow as loadCommentSummary, but the URL path places goods_id between "/comments/" and
     * "/query". For example, id 42 gives "/comments/42/query" after the prefix in
     * StringUtils.jiekouqianzui.
     */
    private void loadGoodsComments() {
        //商品的点评
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/comments/" + goods_id + "/query")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PingJiaActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("resapo", response);
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        Pingjia2Bean pingjia2Bean = gson.fromJson(response, Pingjia2Bean.class);
                        pingjiaWytv4.setText(pingjia2Bean.getData().getBrandComment().getGoodComment() + "%");
                        pingjiaStar1.setStar((float) pingjia2Bean.getData().getBrandComment().getOnlineSpeed());
                        pingjiaStar2.setStar((float) pingjia2Bean.getData().getBrandComment().getFashionBeauty());
                        pingjiaStar3.setStar((float) pingjia2Bean.getData().getBrandComment().getQualityGood());
                        pingjiaStar4.setStar((float) pingjia2Bean.getData().getBrandComment().getGoodProducts());
                        if (IsEmpty.isEmpty(pingjia2Bean.getData().getCommentPage().getRows())) {
                            pingjiaEmptyrl.setVisibility(View.VISIBLE);
                            pingjiaBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();

                                }
                            });
                        } else {
                            pingjiaEmptyrl.setVisibility(View.GONE);

                        }
                        PingJiaAdapter pj = new PingJiaAdapter(R.layout.pingjia_item, pingjia2Bean.getData().getCommentPage().getRows());
                        pingjiarv.setLayoutManager(new LinearLayoutManager(PingJiaActivity.this));
                        pingjiarv.setAdapter(pj);
                    }
                });
    }

    /**
     * Reached through PingJiaActivity_ViewBinding, which routes taps on pingjia_goback here
     * through a debounced listener; finish closes only this activity.
     */
    @OnClick(R.id.pingjia_goback)
    public void onViewClicked() {
        finish();
    }
}
