/*
 * Shows the user's orders as five tabbed pages, each an OrderFragment filtered by a status string,
 * with a search icon that opens OrderSearchActivity. launcheActivity passes the starting tab index
 * in the "tabItem" extra, and initData reads it back through getTabItem to pick the first visible
 * page. The static INSTANCE field exposes the live activity between onCreate and onDestroy. The
 * pager gets its pages from FragmentAdapter, which reads two parallel lists of titles and
 * fragments built in initData.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.OrderListView;
import com.zenrotor.mall.module.order.fragment.OrderFragment;
import com.zenrotor.mall.module.order.presenter.OrderListPresenter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends KBaseActivity<OrderListPresenter> implements OrderListView {
    @BindView(R.id.order_tab)
    XTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;
    @BindView(R.id.order_search)
    ImageView orderSearch;

    /**
     * mTabItem is an index into the five tabs built in initData, from 0 for all orders up to 4 for
     * the last status tab.
     */
    public static void launcheActivity(Activity context, int mTabItem) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("tabItem", mTabItem);
        context.startActivity(intent);
    }

    /**
     * Holds the most recently created instance so other code can reach the open order list; it is
     * null once that instance is destroyed.
     */
    public static OrderListActivity INSTANCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANCE = this;
    }

    @Override
    protected void onDestroy() {
        // Without this check, an older instance destroyed after a newer one was created would
        // clear the newer instance's reference.
        if (INSTANCE == this) {
            INSTANCE = null;
        }
        super.onDestroy();
    }

    private int getTabItem() {
        // With no extra, the list opens on tab 0, the all-orders page.
        return getIntent().getIntExtra("tabItem", 0);
    }


    @Override
    protected void initView() {
        initToolBar(true, "我的订单");
        orderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderSearchActivity.jumpOrderSearchActivity(OrderListActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

        // Titles and fragments are parallel lists: entry i of each makes up tab i, so both must be
        // added in the same order.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");
        List<Fragment> fragments = new ArrayList<>();
        // The first tab passes a comma-joined list of six statuses so it covers every order state,
        // while each later tab passes a single status.
        fragments.add(OrderFragment.newInstance("canceled,pending,payed,posted_out,received,closed"));
        fragments.add(OrderFragment.newInstance("pending"));
        fragments.add(OrderFragment.newInstance("payed"));
        fragments.add(OrderFragment.newInstance("posted_out"));
        fragments.add(OrderFragment.newInstance("received"));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        orderVp.setAdapter(adapter);
        // The page is selected before setupWithViewPager, so the tab layout takes its starting
        // selection from the pager when attached.
        orderVp.setCurrentItem(getTabItem());
        orderVp.setOffscreenPageLimit(0);
        orderTab.setupWithViewPager(orderVp);
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * Serves pages from the prebuilt lists; getItem returns the same fragment instance for a
     * position each time rather than creating a new one.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<String> mTitles;
        private List<Fragment> fragmentList;


        public FragmentAdapter(FragmentManager fm, List<String> list, List<Fragment> fragmentList) {
            super(fm);
            mTitles = list;
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // The page count comes from the titles list, so fragmentList must hold at least as
            // many entries as there are titles.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }
}
