/*
 * Checks the goods search screen. Searching a keyword swaps the history panel for a result list, a
 * result's cart button stores a cart line, and a history tag repeats its search. A second test
 * covers the history: an empty keyword is refused, only the ten newest keywords are kept with a
 * repeat moved to the front, and clearing takes a confirmed dialog.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MallJobTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GoodsSearchActivityTest extends MallJobTestBase {

    /**
     * Counts the items held by the result list's adapter, not the rows laid out on screen.
     */
    private static int results(GoodsSearchActivity a) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.rcy_seach)).getAdapter()).getData().size();
    }

    /**
     * Types the keyword into the search box and clicks the search button; callers wait on the
     * results afterwards.
     */
    private static void search(GoodsSearchActivity a, String keyword) {
        type(a, R.id.et_serach_keyword, keyword);
        click(a, R.id.tv_search);
    }

    @Test
    public void searchGoods() {
        String me = signIn("13800000001");
        GoodsSearchActivity a = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        waitUntil("the screen settled", () -> true);
        // Before any search, the history panel shows and the result list is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history_record).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.swr_search).getVisibility());
        search(a, "面");
        // The keyword 面 matches three goods, and 玻尿酸保湿面霜 is listed first.
        waitUntil("three found", () -> results(a) == 3);
        RecyclerView rv = a.findViewById(R.id.rcy_seach);
        assertEquals("玻尿酸保湿面霜", text(row(rv, 0), R.id.tv_goods_name));
        // into the cart from the results
        row(rv, 0).findViewById(R.id.img_shop_cart).performClick();
        waitUntil("sku sheet", () -> a.findViewById(R.id.gwcpp_btn) != null);
        View s = a.findViewById(R.id.gwcpp_btn).getRootView();
        clickText(s, "100ml");
        s.findViewById(R.id.gwcpp_btn).performClick();
        // Choosing 100ml and confirming must store a cart line for SKU 100102 under this member.
        waitUntil("added", () -> backend.store.first("cart", c -> me.equals(Store.s(c, "memberId")) && Store.n(c, "goodsId") == 100102) != null);
        // back shows the history, where the keyword searches again
        a.onBackPressed();
        // The tag lookup searches only the flowlayout. Waiting for both a visible result list and
        // three results shows the repeat search has finished.
        clickText(a.findViewById(R.id.flowlayout), "面");
        waitUntil("searched again", () -> a.findViewById(R.id.swr_search).getVisibility() == View.VISIBLE && results(a) == 3);
    }

    @Test
    public void searchHistoryRules() {
        GoodsSearchActivity a = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        waitUntil("the screen settled", () -> true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history_record).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.swr_search).getVisibility());
        search(a, "");
        assertEquals("请输入搜索关键字", toast());
        for (int i = 1; i <= 11; i++) {
            // Searching k1 to k11 keeps the ten newest, k11 down to k2, and drops k1. Searching k5
            // again then moves it to the front rather than adding a copy, which gives the expected
            // order.
            search(a, "k" + i);
        }
        search(a, "k5");
        waitUntil("k5 searched", () -> true);
        a.onBackPressed();
        View tags = a.findViewById(R.id.flowlayout);
        // ten newest, a repeated keyword moved to the front instead of saved twice
        String[] expected = {"k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((android.widget.TextView) ((android.view.ViewGroup) tags).getChildAt(i)).getText().toString());
        }
        assertNull(findText(tags, "k1"));
        // cleared only after confirming
        click(a, R.id.img_clear_history);
        // Cancelling the dialog keeps every tag; only the positive button clears the history, and
        // the empty tag area is then hidden.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNotNull(findText(tags, "k5"));
        click(a, R.id.img_clear_history);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.GONE, tags.getVisibility());
    }
}
