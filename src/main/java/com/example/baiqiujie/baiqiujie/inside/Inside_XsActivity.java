/*
 * Shows the agent's sales for one day: a commission total and per-level amounts at the top, with a
 * paged list of sales rows below. onCreate reads the login id and token from shared preferences
 * and sets the date to today. loadSales then sends two requests: one for the totals, and one for
 * the current page of rows filtered by commission level and date. The tabs, the date picker and
 * pull-to-refresh all change the shared state in type, xs_time, pageIndex and allrows before
 * calling loadSales again. The list callback drops any response whose level or date no longer
 * matches.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InSideXsAdapter1;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean1;
import com.example.baiqiujie.baiqiujie.bean.SalesAmountBean;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class Inside_XsActivity extends AppCompatActivity {

    @BindView(R.id.xsside_goback)
    ImageView xssideGoback;
    @BindView(R.id.xsside_search)
    ImageView xssideSearch;
    @BindView(R.id.xsside_toolbar)
    Toolbar xssideToolbar;
    @BindView(R.id.xsside_riqi)
    TextView xssideRiqi;
    @BindView(R.id.xsside_wyriqitv)
    TextView xssideWyriqitv;
    @BindView(R.id.xsside_riqirl)
    AutoRelativeLayout xssideRiqirl;
    @BindView(R.id.xsside_wyztc)
    TextView xssideWyztc;
    @BindView(R.id.xsside_ztc)
    TextView xssideZtc;
    @BindView(R.id.xssidde_xzrl)
    AutoRelativeLayout xssiddeXzrl;
    @BindView(R.id.xssidde_tabtv1)
    TextView xssiddeTabtv1;
    @BindView(R.id.xssidde_tabxian1)
    TextView xssiddeTabxian1;
    @BindView(R.id.xssidde_tab1)
    AutoRelativeLayout xssiddeTab1;
    @BindView(R.id.xssidde_tabtv2)
    TextView xssiddeTabtv2;
    @BindView(R.id.xssidde_tabxian2)
    TextView xssiddeTabxian2;
    @BindView(R.id.xssidde_tab2)
    AutoRelativeLayout xssiddeTab2;
    @BindView(R.id.xssidde_tabtv3)
    TextView xssiddeTabtv3;
    @BindView(R.id.xssidde_tabxian3)
    TextView xssiddeTabxian3;
    @BindView(R.id.xssidde_tab3)
    AutoRelativeLayout xssiddeTab3;
    @BindView(R.id.xssidde_dbrl)
    AutoLinearLayout xssiddeDbrl;
    @BindView(R.id.xs1fr_rv)
    RecyclerView xs1frRv;
    @BindView(R.id.xs1fr_emptyrl)
    AutoRelativeLayout xs1frEmptyrl;
    @BindView(R.id.xs1fr_cf)
    PullToRefreshLayout xs1frCf;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private Intent intent;
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String xsteam;
    /**
     * Day filter sent as saleDate to both endpoints, always in the form yyyy-MM-dd 00:00:00. It is
     * set to today in onCreate and replaced when a date is picked.
     */
    private String xs_time = "";
    private String type = "1";//commissionLevel：1 直属  2 次属   4 第三个标签
    private String token;
    private String token_type;
    /**
     * 1-based page of the list request. Refresh, a tab change and a new date reset it to 1, and
     * loadMore adds one. A failed list request steps it back, so a failure on page 3 leaves 2 and
     * the next loadMore asks for 3 again.
     */
    private int pageIndex = 1;
    /**
     * Every row received for the current level and date, across pages. It is cleared with each
     * reset of pageIndex; otherwise rows of the old filter would stay in front of the new ones.
     */
    private List<InSideXsBean.DataBean.RowsBean> allrows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__xs);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // Missing keys give empty strings, which end up in the URL path and the auth header as
        // they are.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        //recycleview设置
        xs1frRv.setHasFixedSize(true);
        // With fixed size set, adapter changes don't re-measure the RecyclerView itself; it also
        // takes no part in nested scrolling.
        xs1frRv.setNestedScrollingEnabled(false);

        xs1frCf.setHeaderView(new HeadRefreshView(context));
        xs1frCf.setFooterView(new LoadMoreView(context));
        xs1frCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh starts over at page 1 with an empty row list, so the response replaces
                // what is shown instead of extending it.
                pageIndex = 1;
                allrows.clear();
                loadSales();//下拉刷新调用接口数据
                xs1frCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Asks for the next page. Its rows are appended to allrows when the response
                // arrives, and onError undoes this increment.
                pageIndex = pageIndex + 1;
                loadSales();
                xs1frCf.finishLoadMore();
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//获取当前日期
        Date currentTime = new Date(System.currentTimeMillis());
        // Midnight of today, the same time part the date picker appends.
        xs_time = sdf.format(currentTime)+" 00:00:00";
        xssideRiqi.setText(sdf.format(currentTime));
        loadSales();
    }
    /**
     * Fires the totals request and the list request at once. They are independent, so either can
     * finish first. Callers must set type, xs_time and pageIndex, and clear allrows when starting
     * over, before calling, since both requests read these fields at call time.
     */
    private void loadSales() {
        // Tagged with the activity so onDestroy can cancel it. The auth header is token_type and
        // token joined with no separator.
        GetRequest<String> getRequest1 = OkGo.<String>get(StringUtils.jiekouqianzui + "/agent/" + userid + "/sales/amount")
                .tag(this)
                .headers(StringUtils.head,token_type+token)
                .params("saleDate", xs_time);
        getRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("jueqijj",response.body());
                // Labels are only touched on HTTP 200. The third tab's label and the row list are
                // not changed by this request.
                if (response.code()==200){
                    SalesAmountBean salesAmountBean = new GsonBuilder()
                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                            .create().fromJson(response.body(), SalesAmountBean.class);
                    xssideZtc.setText("￥"+salesAmountBean.getData().getTotalCommission() );
                    xssiddeTabtv1.setText("直属("+"¥ "+salesAmountBean.getData().getCommission1()+")");
                    xssiddeTabtv2.setText("次属("+"¥ "+salesAmountBean.getData().getCommission2()+")");

                }
            }
        });
        // Snapshot of the filter this request was sent for. Both callbacks compare it with the
        // fields' values when the reply arrives.
        final String reqType = type;
        final String reqTime = xs_time;
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sales")
                .addHeader(StringUtils.head,token_type+token)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .addParams("commissionLevel", type)
                .addParams("saleDate",xs_time)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A reply for a level or date that has since been switched away from is dropped,
                // so a slow reply can't add its rows to the new filter's list.
                if (!reqType.equals(type) || !reqTime.equals(xs_time)) {
                    return;
                }
                InSideXsBean inSideXsBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create().fromJson(response, InSideXsBean.class);
                // When the page is empty, allrows stays as it was; on page 1 that leaves it empty
                // and the empty-state view is shown.
                List<InSideXsBean.DataBean.RowsBean> rows = inSideXsBean.getData().getRows();
                if (!IsEmpty.isEmpty(rows)) {
                    for (int i = 0; i < rows.size(); i++) {
                        allrows.add(rows.get(i));
                    }
                }
                if(IsEmpty.isEmpty(allrows)) {
                    xs1frEmptyrl.setVisibility(View.VISIBLE);
                }else{
                    xs1frEmptyrl.setVisibility(View.GONE);
                }
                // Each response sets a new layout manager and a new adapter over the whole allrows
                // list, so the list shows every page fetched so far for the current filter.
                xs1frRv.setLayoutManager(new LinearLayoutManager(context));
                InSideXsAdapter1 addMoreAdapter1 = new InSideXsAdapter1(R.layout.insidexs_item, allrows);
                xs1frRv.setAdapter(addMoreAdapter1);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!reqType.equals(type) || !reqTime.equals(xs_time)) {
                    return;
                }
                // Page 1 is never stepped below.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * All six clickable views land here. Each tab sets its commissionLevel value, highlights its
     * own title and underline while greying the other two, then starts over at page 1 with an
     * empty list.
     */
    @OnClick({R.id.xsside_goback, R.id.xsside_search, R.id.xssidde_xzrl,  R.id.xssidde_tab1, R.id.xssidde_tab2, R.id.xssidde_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xsside_goback:
                this.finish();
                break;
            case R.id.xsside_search:
                intent = new Intent(context, ShopSearchActivity.class);
                intent.putExtra("search_type","inside");
                startActivity(intent);
                break;
            case R.id.xssidde_xzrl:
                // The picker only acts on submit; cancelling or tapping outside leaves the date
                // and the list unchanged.
                final TimePickerView pvTime = new TimePickerBuilder(Inside_XsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date is formatted as eight digits and cut into year (0-4),
                        // month (4-6) and day (6-8). These are joined with dashes for both the
                        // label and xs_time, so yyyyMMdd becomes yyyy-MM-dd and yyyy-MM-dd
                        // 00:00:00.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String yyyyMMdd = sdf.format(date);
                        PutBean1 putBean = new PutBean1();
                        putBean.setBirthYear(yyyyMMdd.substring(0, 4));
                        putBean.setBirthMonth(yyyyMMdd.substring(4, 6));
                        putBean.setBirthDay(yyyyMMdd.substring(6, 8));
                        xssideRiqi.setText(putBean.getBirthYear() + "-" + putBean.getBirthMonth() + "-" + putBean.getBirthDay());
                        xs_time = putBean.getBirthYear() + "-" + putBean.getBirthMonth() + "-" + putBean.getBirthDay()+" 00:00:00";
                        // A new date starts over in the same way as a tab change.
                        pageIndex = 1;
                        allrows.clear();
                        loadSales();
                    }
                }).setOutSideCancelable(true)
                        .setTitleText("选择日期")
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleColor(Color.parseColor(ColorString.color1))
                        .setSubmitColor(Color.parseColor(ColorString.colormain))
                        .setCancelColor(Color.parseColor(ColorString.color1))
                        .build();
                pvTime.show();
                break;
            case R.id.xssidde_tab1:
                type = "1";
                xssiddeTabtv1.setTextColor(Color.parseColor(ColorString.colormain));
                xssiddeTabxian1.setVisibility(View.VISIBLE);
                xssiddeTabtv2.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian2.setVisibility(View.GONE);
                xssiddeTabtv3.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian3.setVisibility(View.GONE);
                pageIndex = 1;
                allrows.clear();
                loadSales();
                break;
            case R.id.xssidde_tab2:
                type = "2";
                xssiddeTabtv2.setTextColor(Color.parseColor(ColorString.colormain));
                xssiddeTabxian2.setVisibility(View.VISIBLE);
                xssiddeTabtv1.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian1.setVisibility(View.GONE);
                xssiddeTabtv3.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian3.setVisibility(View.GONE);
                pageIndex = 1;
                allrows.clear();
                loadSales();
                break;
            case R.id.xssidde_tab3:
                // The third tab sends 4, not 3.
                type = "4";
                xssiddeTabtv3.setTextColor(Color.parseColor(ColorString.colormain));
                xssiddeTabxian3.setVisibility(View.VISIBLE);
                xssiddeTabtv1.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian1.setVisibility(View.GONE);
                xssiddeTabtv2.setTextColor(Color.parseColor(ColorString.color1));
                xssiddeTabxian2.setVisibility(View.GONE);
                pageIndex = 1;
                allrows.clear();
                loadSales();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, which here is the totals request from
        // loadSales, before the views go away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
