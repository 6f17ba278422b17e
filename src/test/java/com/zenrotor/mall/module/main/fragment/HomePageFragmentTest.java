/*
 * Tests the home tab's entry points through MallJobTestBase's tab helper. Each test waits until
 * the category, today's goods and new-launch lists have loaded. It then clicks banners, the news
 * ticker, categories and reminder buttons, checking each started activity's class and extras
 * through started. Loading the home tab shows a pre-sale popup, which the first two tests dismiss
 * first and the third exercises. Reminders are checked in the backend store's messages collection,
 * both signed in and signed out.
 */
package com.zenrotor.mall.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import backend.Store;

import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.more.MoreRdActivity;
import com.example.baiqiujie.baiqiujie.more.ProductXqActivity;
import com.zenrotor.mall.MallJobTestBase;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.HomePageMoreActivity;
import com.zenrotor.mall.module.main.activity.NewProductPreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomePageFragmentTest extends MallJobTestBase {

    /**
     * Consumes the next started activity and checks its class by name; if nothing was started, i
     * is null and the call throws.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Home data arrives asynchronously, so this polls until categories have at least 3 rows and
     * both goods lists at least 5.
     */
    private HomePageFragment home() {
        HomePageFragment f = tab("首页", HomePageFragment.class);
        View v = f.getView();
        waitUntil("home loaded", () -> loaded(v.findViewById(R.id.rv_category), 3) && loaded(v.findViewById(R.id.home_rv1), 5)
                && loaded(v.findViewById(R.id.home_rv2), 5));
        return f;
    }

    /**
     * Null checks let the poll run before the views or adapters exist; the row count is a minimum,
     * not an exact count.
     */
    private static boolean loaded(RecyclerView rv, int rows) {
        return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= rows;
    }

    @Test
    public void homeTab() {
        // signIn returns the member id, used below to find the reminder this member stored.
        String me = signIn("13800000001");
        HomePageFragment f = home();
        Activity host = f.getActivity();
        View v = f.getView();
        // Loading the home tab shows the pre-sale popup; dismissing it keeps the latest-popup
        // lookup and the clicks aimed at the page.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // categories
        row(v.findViewById(R.id.rv_category), 1).findViewById(R.id.syflitem_all).performClick();
        Intent cat = started(host, GoodsClassActivity.class);
        assertEquals("2", cat.getStringExtra("categoryId"));
        assertEquals("食品生鲜", cat.getStringExtra("categoryName"));
        // banners: a goods, a web page
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        waitUntil("banner pictures", () -> ((ImageView) banner.getChildAt(0)).getDrawable() != null
                && ((ImageView) banner.getChildAt(1)).getDrawable() != null);
        banner.getChildAt(0).performClick();
        assertEquals("1001", started(host, GoodsDetailsActivity.class).getStringExtra("goodsId"));
        banner.getChildAt(1).performClick();
        assertTrue(started(host, AllH5Activity.class).getStringExtra("url").endsWith("/activity.html"));
        // hot news: the ticker and its list
        v.findViewById(R.id.notice_hot_new).performClick();
        // The ticker opens the hot-news page as a web view whose URL ends with the news id n1.
        assertTrue(started(host, AllH5Activity.class).getStringExtra("url").endsWith("#/hotDetail?fromName=App&newUrl=n1"));
        v.findViewById(R.id.tv_hot_news_more).performClick();
        MoreRdActivity news = follow(host, MoreRdActivity.class);
        RecyclerView rd = news.findViewById(R.id.morerd_rv);
        waitUntil("news", () -> rd.getAdapter() != null && rd.getAdapter().getItemCount() == 3);
        row(rd, 1).findViewById(R.id.morerdallrl).performClick();
        assertEquals("新品面霜上市", started(news, AllH5Activity.class).getStringExtra("title"));
        // today's new goods: the upcoming one takes a rush-buy reminder
        RecyclerView today = v.findViewById(R.id.home_rv1);
        assertEquals(5, today.getAdapter().getItemCount());
        // Row 4 of today's goods is the upcoming item; its reminder button asks for confirmation
        // in an AlertDialog, and the positive button sends the request.
        View soon = row(today, 4);
        assertEquals("限时面膜套装", text(soon, R.id.list1_name));
        soon.findViewById(R.id.list1_tixing).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reminder is a message tied to this member with type rush_buy and the goods title,
        // polled for because the call is asynchronous.
        waitUntil("reminder stored", () -> backend.store.first("messages",
                m -> me.equals(Store.s(m, "memberId")) && "rush_buy".equals(Store.s(m, "msgType")) && "限时面膜套装".equals(Store.s(m, "title"))) != null);
        // new launches page in below; the more page lists them all
        RecyclerView grid = v.findViewById(R.id.home_rv2);
        assertEquals("玻尿酸保湿面霜", text(row(grid, 1), R.id.list1_name));
        v.findViewById(R.id.ll_more_goods_new).performClick();
        HomePageMoreActivity more = follow(host, HomePageMoreActivity.class);
        RecyclerView all = more.findViewById(R.id.rcy_home_page_more);
        waitUntil("new launches", () -> all.getAdapter().getItemCount() >= 4);
        // The more page gets its heading from the button that opened it, so it should read as the
        // new-launches title.
        assertEquals("新品首发", text(root(more), R.id.tv_title));
    }

    @Test
    public void signedOutReminderOpensLogin() {
        // Sets sfno1 to "true" without signing in, so the reminder button sends the member to
        // login instead of storing a message.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).put("sfno1", "true");
        HomePageFragment f = home();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        row(f.getView().findViewById(R.id.home_rv1), 4).findViewById(R.id.list1_tixing).performClick();
        started(f.getActivity(), LoginActivity.class);
        // No rush_buy message for that goods may exist, and the sfno1 flag must remain unchanged.
        assertTrue(backend.store.find("messages", m -> "rush_buy".equals(Store.s(m, "msgType")) && "限时面膜套装".equals(Store.s(m, "title"))).isEmpty());
        assertEquals("true", SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getSharedPreference("sfno1", ""));
    }

    @Test
    public void preSalePopup() {
        HomePageFragment f = home();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView cards = popup.getContentView().findViewById(R.id.xpyg_pp_rv);
        // The popup lists two pre-sale cards; the second card's image opens ProductXqActivity with
        // PreId p2.
        assertEquals(2, cards.getAdapter().getItemCount());
        row(cards, 1).findViewById(R.id.frbuide_img).performClick();
        assertEquals("p2", started(f.getActivity(), ProductXqActivity.class).getStringExtra("PreId"));
        // The more link on the first card opens the full preview list; the x button then closes
        // the popup.
        row(cards, 0).findViewById(R.id.xpyg_moretv).performClick();
        started(f.getActivity(), NewProductPreviewActivity.class);
        popup.getContentView().findViewById(R.id.xpyg_pp_x).performClick();
        assertFalse(popup.isShowing());
    }
}
