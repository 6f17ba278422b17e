/*
 * Serves a fixed list of pre-built views as ViewPager pages, with one page per list entry and each
 * position mapped onto the list by modulo. Before a view is added to the pager it is detached from
 * any parent it already has.
 */
package com.zenrotor.mall.module.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<View> viewList;
    private int size;
    private final int cacheCount=3;
    public BannerAdapter(List<View> viewList) {
        this.viewList = viewList;
        size=viewList.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // With three or fewer views nothing is removed here, so instantiateItem detaches the view
        // from its current parent before adding it again.
        if (viewList.size()>cacheCount){
            container.removeView(viewList.get(position % size));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup parent = (ViewGroup) viewList.get(position % size).getParent();
        if (parent != null) {
            parent.removeView(viewList.get(position % size));
        }
        container.addView(viewList.get(position % size));//添加页卡
        return viewList.get(position % size);
    }
}
