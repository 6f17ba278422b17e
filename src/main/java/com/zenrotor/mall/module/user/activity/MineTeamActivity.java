/*
 * Shows the user's team as two tabs, direct members and secondary members, each a MineTeamFragment
 * created with level 1 or 2 inside a ViewPager linked to an XTabLayout. initView builds the pager
 * with titles that show zero counts. bindMineTeamDataToUI, the MineTeamView callback, later swaps
 * in real counts through the adapter. The search icon opens TeamProxySearchActivity, and initData
 * requests nothing itself.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamFragmentPagerAdapter;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.fragment.MineTeamFragment;
import com.zenrotor.mall.module.user.presenter.MineTeamPresenter;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

public class MineTeamActivity extends KBaseActivity<MineTeamPresenter> implements MineTeamView {
    public static void jumpMineTeamActivity(Activity activity) {
        Intent intent = new Intent(activity, MineTeamActivity.class);
        activity.startActivity(intent);
    }

    TextView tvTitle;
    Toolbar toolBar;
    ImageView imgTeamSearch;
    XTabLayout tabMineTeam;
    ViewPager vpMineTeam;
    private MineTeamFragmentPagerAdapter mineTeamFragmentPagerAdapter;
    List<String> titleList = new ArrayList<>();
    /**
     * Title templates with one %s slot for a member count; formatting with 5 puts "5" inside the
     * parentheses.
     */
    private String levelOneTitle = "直属(%s)人";
    private String levelTwoTitle = "次属(%s)人";

    @Override
    protected void initView() {
        initToolBar(true, "我的团队");
        // Placeholder counts of "0" give the tabs text before any real counts arrive.
        titleList.add(String.format(levelOneTitle, "0"));
        titleList.add(String.format(levelTwoTitle, "0"));

        List<MineTeamFragment> mineTeamFragments = new ArrayList<>();
        mineTeamFragments.add(MineTeamFragment.getInstance(1));
        mineTeamFragments.add(MineTeamFragment.getInstance(2));
        mineTeamFragmentPagerAdapter = new MineTeamFragmentPagerAdapter(getSupportFragmentManager(), mineTeamFragments, titleList);
        vpMineTeam.setAdapter(mineTeamFragmentPagerAdapter);
        vpMineTeam.setCurrentItem(0);
        // ViewPager treats a limit below 1 as 1, so the neighbouring page is still created.
        vpMineTeam.setOffscreenPageLimit(0);
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tabMineTeam.setupWithViewPager(vpMineTeam);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    public MineTeamPresenter initPresenter() {
        return new MineTeamPresenter(this);
    }

    public void onClick() {
        TeamProxySearchActivity.jumpTeamProxySearchActivity(this);
    }

    @Override
    public void bindMineTeamDataToUI(int teamCount, int proxyChiefCount) {
        // A new list is built rather than editing titleList, which keeps the zero-count titles. An
        // int argument to %s prints as decimal, so a teamCount of 12 yields "直属(12)人".
        List<String> newTitle = new ArrayList<>();
        // Keep the templates intact so later updates can still be formatted
        newTitle.add(String.format(levelOneTitle, teamCount));
        newTitle.add(String.format(levelTwoTitle, proxyChiefCount));
        mineTeamFragmentPagerAdapter.setNewTitle(newTitle);
    }

}
