package com.zenrotor.mall;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.activity.MainPageActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Helpers for the home, mall and goods jobs: finding rows and texts on screen. */
@Config(qualifiers = "w480dp-h2000dp")
public abstract class MallJobTestBase extends AppTestBase {

    /** Clicks, then lets the frame pass (ButterKnife takes one click a frame). */
    protected static void tap(View v) {
        v.performClick();
        idleFor(10);
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Opens the main page (where the splash leads) on the tab with this title and returns the tab's fragment. */
    protected static <F extends Fragment> F tab(String title, Class<F> type) {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        clickText(root(main), title);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first view under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void clickText(View root, String text) {
        TextView t = findText(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        // the nearest view that listens, e.g. a list row around its label
        View v = t;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleFor(10);
    }

    /** Names of the goods a goods grid or list shows. */
    protected static List<String> names(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            l.add(((HomeGoodsBean.GoodsBean) o).getName());
        }
        return l;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The row view at an adapter position, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position);
        }
        return h.itemView;
    }

}
