/*
 * Supplies a fixed list of MineTeamFragment pages to a pager, with tab titles read by position
 * from a separate list. The page count comes from the fragment list alone, so the title list needs
 * an entry for every fragment position.
 */
package com.zenrotor.mall.module.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenrotor.mall.module.user.fragment.MineTeamFragment;

import java.util.ArrayList;
import java.util.List;

public class MineTeamFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<MineTeamFragment> mFragments;
    private List<String> mTitles;

    public MineTeamFragmentPagerAdapter(FragmentManager fm, List<MineTeamFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    /**
     * 刷新标题
     */
    public void setNewTitle(List<String> titles) {
        // A null list is replaced by an empty one, and notifyDataSetChanged makes the pager
        // refresh with the new titles.
        mTitles = (titles == null) ? new ArrayList<>() : titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
