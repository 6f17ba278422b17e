/*
 * Shows performance totals and a per-month list for a chosen year, in one of two modes held in
 * type: 0 for income and withdrawals, 1 for refund and closed-order counts. initView styles the
 * toolbar and the two mode tabs, and initData asks the presenter for the totals and for the list
 * of year. The two MinePerformanceView callbacks then fill the cards and the list, reading type at
 * the moment they run. Tapping a total view switches type, relabels the headings and reloads both.
 * The year row opens a bottom wheel popup whose confirm reloads only the list.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.PerformanceAdapter;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.presenter.MinePerformancePresenter;
import com.zenrotor.mall.view.EmptyView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

public class MinePerformanceActivity extends KBaseActivity<MinePerformancePresenter> implements MinePerformanceView {
    public static void jumpMinePerformanceActivity(Activity activity) {
        Intent intent = new Intent(activity, MinePerformanceActivity.class);
        activity.startActivity(intent);
    }

    /**
     * These views are assigned by MinePerformanceActivity_ViewBinding, which writes the fields
     * directly, so they must stay non-private.
     */
    TextView tvTotalMoney;
    TextView tvTotalCount;
    TextView tvTitle;
    Toolbar toolBar;
    TextView tvLeftTitle;
    TextView tvLeftContent;
    TextView tvRightTitle;
    TextView tvRightContent;
    TextView tvTitleLeft;
    TextView tvTitleCenter;
    TextView tvTitleRight;
    RecyclerView rcvPerformance;
    TextView tvYear;
    LinearLayout llChooseYear;

    //选中的年份下标
    private int opint;
    //查询的年
    private String year = "2020";
    //查询的类型
    private int type = 0;//0收益 type = 1 退款

    /**
     * The screen opens in income mode: the money tab gets the main colour and the count tab the
     * secondary one, matching type 0 before changeTitle sets the labels.
     */
    @Override
    protected void initView() {
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        tvTitle.setText("我的业绩");

        // Must come after setSupportActionBar, which installs toolBar as the action bar this call
        // configures.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
        tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
        changeTitle();
    }

    /**
     * Sets the card and column headings for the current type. Any value other than 0 or 1 leaves
     * the labels as they were.
     */
    private void changeTitle() {
        switch (type) {
            case 0:
                tvLeftTitle.setText("总收入");
                tvRightTitle.setText("总提现");
                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("收入");
                tvTitleRight.setText("提现");
                break;
            case 1:
                tvLeftTitle.setText("总退单量");
                tvRightTitle.setText("总关闭订单量");
                tvTitleLeft.setText("月份");
                tvTitleCenter.setText("退单");
                tvTitleRight.setText("关闭");

                break;

            default:
                break;
        }
    }


    @Override
    protected void initData() {
        // Both requests use the current year field, which holds "2020" until a year is confirmed
        // in the popup.
        presenter.getPerformanceTotal();
        presenter.getPerformanceList(year);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_performance;
    }

    @Override
    public MinePerformancePresenter initPresenter() {
        return new MinePerformancePresenter(this);
    }

    /**
     * Click target for the three views wired by the binding class. Tapping the tab that is already
     * selected still re-requests both the totals and the list.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_money://总收入
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colormain));
                type = 0;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(year);
                break;
            case R.id.tv_total_count://总退单
                // type changes before the requests so the callbacks format their results for
                // refund mode.
                type = 1;
                changeTitle();
                presenter.getPerformanceTotal();
                presenter.getPerformanceList(year);
                tvTotalMoney.setBackgroundColor(getResources().getColor(R.color.colorfc94b5));
                tvTotalCount.setBackgroundColor(getResources().getColor(R.color.colormain));
                break;
            case R.id.ll_choose_year:
                popuinit();
                break;

        }
    }

    @Override
    public void bindPerformanceTotalDataToUI(PerformanceTotalBean totalBean) {
        // A null result leaves the previous card contents in place. Mode 0 prefixes both amounts
        // with ￥, while mode 1 shows the two counts as plain text through String.valueOf.
        if (totalBean != null) {
            switch (type) {
                case 0:
                    tvLeftContent.setText("￥" + totalBean.getMonthEarned());
                    tvRightContent.setText("￥" + totalBean.getWithDraw());
                    break;
                case 1:
                    tvLeftContent.setText(String.valueOf(totalBean.getRefundCount()));
                    tvRightContent.setText(String.valueOf(totalBean.getCancelCount()));
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Builds a fresh popup on every open with a fixed list of four years, newest first, and dims
     * the window to 0.4 alpha while it shows. The last constructor argument makes the popup
     * focusable. With the transparent background and outside touch enabled, a tap outside closes
     * it.
     */
    private void popuinit() {
        View pvCustomView = LayoutInflater.from(MinePerformanceActivity.this).inflate(R.layout.wheelview_jc, null);
        backgroundAlpha(0.4f);//设置透明度
        //确定
        TextView wheelviewQueren = (TextView) pvCustomView.findViewById(R.id.wheelview_queren);
        //获取控件
        final WheelView mWlv = (WheelView) pvCustomView.findViewById(R.id.wheelview_wlv);
        PopupWindow pw = new PopupWindow(pvCustomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        View viewtest = getWindow().getDecorView();
        //设置是否循环滚动
        mWlv.setCyclic(false);

        final List<String> list = new ArrayList<String>();

        list.add("2020");
        list.add("2019");
        list.add("2018");
        list.add("2017");

        // Reset on every open, so confirming without any selection event reads the first entry,
        // "2020", whatever year the label currently shows.
        opint = 0;
        //设置数据
        mWlv.setAdapter(new ArrayWheelAdapter(list));
        mWlv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                opint = index;
            }
        });
        // Confirm updates the label and year, then reloads only the list; the totals are not
        // re-requested for the new year.
        wheelviewQueren.setOnClickListener(v -> {
            tvYear.setText(list.get(opint));
            year = list.get(opint);
            presenter.getPerformanceList(year);
            backgroundAlpha(1f);//恢复透明度
            pw.dismiss();
        });
        // Runs on every dismissal, including outside taps, so the dim is lifted even when no year
        // was confirmed.
        pw.setOnDismissListener(() -> {
            backgroundAlpha(1f);//恢复透明度
            pw.dismiss();
        });
        pw.showAtLocation(viewtest, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置背景颜色变化
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. FLAG_DIM_BEHIND is only ever added here,
        // never cleared.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void bindPerformanceListDataToUI(List<PerformanceTotalBean> performance) {
        // A new adapter and layout manager are created for each result, and type is passed in so
        // the rows match the current mode. The adapter also gets an empty-state view with a logo
        // and a "no records" message.
        PerformanceAdapter adapter = new PerformanceAdapter(performance, type);
        adapter.setEmptyView(new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关记录~")
                .build());
        rcvPerformance.setLayoutManager(new LinearLayoutManager(this));
        rcvPerformance.setAdapter(adapter);
    }

}
