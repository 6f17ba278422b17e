/*
 * Hosts five tabs of withdrawal records. Each tab is a WithDrawListFragment created with a status
 * key, and each fragment is paired by index with a title. They are shown in a ViewPager that is
 * linked to the tab layout. This screen has no presenter: initPresenter returns null and initData
 * does nothing.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.fragment.WithDrawListFragment;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class WithDrawListActivity extends KBaseActivity {

    @BindView(R.id.tab_with_draw_list)
    XTabLayout tabWithDrawList;
    @BindView(R.id.vp_with_draw)
    ViewPager vpWithDraw;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static void jumpWithDrawListActivity(Activity activity) {
        activity.startActivity(new Intent(activity,WithDrawListActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true,"提现明细");

        // The titles and the fragments must stay in the same order, because title i labels
        // fragment i.
        titles.add("所有");
        titles.add("待审核");
        titles.add("待打款");
        titles.add("已打款");
        titles.add("无效");

        // The keys after "all" are the same status strings that WithDrawListAdapter maps to
        // labels.
        fragments.add(WithDrawListFragment.getInstance("all"));
        fragments.add(WithDrawListFragment.getInstance("applying"));
        fragments.add(WithDrawListFragment.getInstance("nopay"));
        fragments.add(WithDrawListFragment.getInstance("successed"));
        fragments.add(WithDrawListFragment.getInstance("failed"));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vpWithDraw.setAdapter(adapter);
        vpWithDraw.setCurrentItem(0);
        // With five pages, a limit of 5 keeps every fragment alive once it is created, so swiping
        // does not rebuild a tab.
        vpWithDraw.setOffscreenPageLimit(5);
        // Called after the adapter is set so the tabs take their titles from it.
        tabWithDrawList.setupWithViewPager(vpWithDraw);
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_list;
    }
}
