/*
 * A fragment pager adapter over a fragment list and an optional title array from the caller. It
 * keeps references to both, so later changes to them reach the pager.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;


    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);

        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a page.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title array gives an empty title. For example, with 3 fragments and 2
        // titles, position 2 shows "".
        return mTitles == null || mTitles.length <= position ? "" : mTitles[position];
    }

}
