package com.zenrotor.mall.module.main.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.zenrotor.mall.AppTestBase;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Steps shared by the cart, checkout and payment tests: a tall screen so that every cart row is laid out. */
@Config(qualifiers = "w360dp-h2000dp")
public abstract class CartJobBase extends AppTestBase {
    protected static final String MEMBER = "a1000001-0000-4000-8000-000000000001";

    /** From the main page, taps the cart tab, signs in at the login gate and taps the cart tab again. */
    protected MainPageActivity openCart(int rows) {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        drain(main);
        tab(main, "购物车").performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        if (!signIn(login, "13800000001", "123456")) {
            throw new AssertionError("not signed in");
        }
        main = follow(login, MainPageActivity.class);
        drain(main);
        tab(main, "购物车").performClick();
        settle();
        drain(main);
        if (rows(main).size() != rows) {
            throw new AssertionError("cart shows " + rows(main).size() + " rows");
        }
        return main;
    }

    /** Forgets the screens started so far, e.g. the main page's permission request. */
    protected static void drain(Activity a) {
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null);
    }

    /** Waits until every server call made so far has been answered and its reply handled. */
    protected static void settle() {
        waitUntil("server replies", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idleFor(50);
    }

    /** Clicks a view and lets the screen handle it. */
    protected static void tap(Activity a, int id) {
        click(a, id);
        idleFor(50);
    }

    /** The tab of the bottom bar that shows this title. */
    protected static View tab(Activity a, String title) {
        for (View v : all(a.getWindow().getDecorView())) {
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
                return (View) v.getParent();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The goods rows the cart list shows now, top to bottom. */
    protected static List<View> rows(Activity a) {
        idleFor(50);
        ExpandableListView list = a.findViewById(R.id.elv_shopping_cart);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.mallitem_check) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Clicks a view of a cart row and lets the list redraw. */
    protected static void clickIn(Activity a, int row, int id) {
        rows(a).get(row).findViewById(id).performClick();
        idleFor(50);
    }

    private static List<View> all(View v) {
        List<View> l = new ArrayList<>();
        l.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                l.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return l;
    }
}
