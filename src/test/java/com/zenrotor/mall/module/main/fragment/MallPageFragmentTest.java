/*
 * Tests the mall tab's goods grid through its sort, category, filter and layout controls. Every
 * change reloads the goods asynchronously, so the test polls names of the visible rows after each
 * tap. Category and filter apply together: choosing both can leave no goods, and cancelling the
 * category keeps the filter. Switching to list style swaps the grid for a second RecyclerView, and
 * the search bar starts GoodsSearchActivity.
 */
package com.zenrotor.mall.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MallJobTestBase;
import com.zenrotor.mall.module.main.activity.GoodsSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MallPageFragmentTest extends MallJobTestBase {

    @Test
    public void mallTab() {
        View v = tab("商城", MallPageFragment.class).getView();
        RecyclerView grid = v.findViewById(R.id.rcv_mall_grid);
        // All seven goods load before any sort; the default order puts the timed mask set first.
        waitUntil("all goods", () -> names(grid).size() == 7);
        assertEquals("限时面膜套装", names(grid).get(0));
        tap(v.findViewById(R.id.tv_sales));
        waitUntil("best sellers first", () -> names(grid).get(0).equals("新疆阿克苏苹果"));
        // Tapping price twice toggles its direction: ascending first, then descending.
        tap(v.findViewById(R.id.ll_price));
        waitUntil("cheapest first", () -> names(grid).get(0).equals("桌面收纳盒"));
        tap(v.findViewById(R.id.ll_price));
        waitUntil("dearest first", () -> names(grid).get(0).equals("不粘锅炒锅"));
        // category: 食品生鲜 / 水果
        tap(v.findViewById(R.id.tv_category));
        // The category picker opens as the latest popup; a parent category is chosen before its
        // child, then confirmed.
        View c = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("categories", () -> findText(c, "食品生鲜") != null);
        clickText(c, "食品生鲜");
        clickText(c, "水果");
        c.findViewById(R.id.btn_ok).performClick();
        waitUntil("fruit only", () -> names(grid).size() == 1);
        // After confirming, the category label shows the chosen child category.
        assertEquals("水果", ((android.widget.TextView) v.findViewById(R.id.tv_category)).getText().toString());
        // filter on top of it: nothing is both fruit and 高端
        tap(v.findViewById(R.id.ll_filter));
        View f = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("filters", () -> findText(f, "高端") != null);
        clickText(f, "高端");
        f.findViewById(R.id.btn_ok).performClick();
        waitUntil("none", () -> names(grid).isEmpty());
        // reset the category: the 高端 pan again, shown as a list
        tap(v.findViewById(R.id.tv_category));
        c.findViewById(R.id.btn_cancel).performClick();
        tap(v.findViewById(R.id.img_list_style_change));
        RecyclerView list = v.findViewById(R.id.rcv_mall_list);
        // List style hides the grid and shows the second RecyclerView, which must hold the same
        // single filtered item.
        waitUntil("list", () -> list.getVisibility() == View.VISIBLE && names(list).size() == 1);
        assertEquals(View.GONE, grid.getVisibility());
        tap(v.findViewById(R.id.ll_search));
        assertEquals(GoodsSearchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
