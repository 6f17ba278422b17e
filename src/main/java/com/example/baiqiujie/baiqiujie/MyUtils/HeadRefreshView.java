/*
 * Acts as the pull-to-refresh header: the layout calls the state methods as the pull goes on, and
 * each one swaps the centred grey text. getView hands the layout this view itself to place.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.jwenfeng.library.pulltorefresh.view.HeadView;

/**
 * Header of a PullToRefreshLayout: a line of text telling the pull-to-refresh state.
 */
public class HeadRefreshView extends AppCompatTextView implements HeadView {

    public HeadRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor(ColorString.color1));
        // Sets the resting text at construction, so the header shows text before any pull starts.
        normal();
    }

    @Override
    public void begin() {
        setText("下拉刷新");
    }

    @Override
    public void progress(float progress, float all) {
        // Once the pull reaches the threshold, the text asks the user to release to refresh now;
        // below it, it keeps the pull-down hint.
        setText(progress >= all ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void finishing(float progress, float all) {
        setText("下拉刷新");
    }

    @Override
    public void loading() {
        setText("正在刷新...");
    }

    @Override
    public void normal() {
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
