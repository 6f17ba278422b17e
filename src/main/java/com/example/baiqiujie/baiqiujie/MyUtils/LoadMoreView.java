/*
 * Acts as the load-more footer: the layout calls the state methods as the upward pull goes on, and
 * each one swaps the centred grey text. getView hands the layout this view itself.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

/**
 * Footer of a PullToRefreshLayout: a line of text telling the pull-to-load-more state.
 */
public class LoadMoreView extends AppCompatTextView implements FooterView {

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor(ColorString.color1));
        // Sets the resting text at construction, so the footer shows text before any pull starts.
        normal();
    }

    @Override
    public void begin() {
        setText("上拉加载更多");
    }

    @Override
    public void progress(float progress, float all) {
        // Once the pull reaches the threshold, the text asks the user to release to load; below
        // it, it keeps the pull-up hint.
        setText(progress >= all ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void finishing(float progress, float all) {
        setText("上拉加载更多");
    }

    @Override
    public void loading() {
        setText("正在加载...");
    }

    @Override
    public void normal() {
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
