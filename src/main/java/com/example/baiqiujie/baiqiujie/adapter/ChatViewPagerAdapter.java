/*
 * A pager adapter over a list of views built by the caller. When a page is added, Glide loads the
 * URL at the same index of listData into that page's PinchImageView. Pages are the views
 * themselves, so isViewFromObject compares object identity.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.PinchImageView;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

public class ChatViewPagerAdapter extends PagerAdapter {

    private Context context;


    private List<View> views;

    /**
     * The constructor always replaces this empty list with the caller's list.
     */
    private List<String> listData = new ArrayList<>();

    public ChatViewPagerAdapter(Context context, List<View> views, List<String> listData) {

        this.context = context;
        this.views = views;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        if (views != null) {

            // The page count comes from views alone, so listData needs at least as many entries,
            // or get throws in instantiateItem.
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view object is removed here and added again on return, and its image is loaded
        // again each time.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));

        PinchImageView imageView = views.get(position).findViewById(R.id.chat_show_load_image_item_im);


        Glide.with(context).load(listData.get(position)).into(imageView);

        return views.get(position);
    }
}
