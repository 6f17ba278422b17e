/*
 * Tests member 13800000001's followed-goods list. Two followed goods load. Unfollowing the first
 * removes both its row and its focus record from the store. The remaining row's cart button opens
 * the sku sheet, and picking an option adds to that member's cart line. Tapping the row starts
 * goods details with the goods id as an extra.
 */
package com.example.baiqiujie.baiqiujie.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Store;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MallJobTestBase;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FouceActivityTest extends MallJobTestBase {

    @Test
    public void followedGoods() {
        String me = signIn("13800000001");
        FouceActivity a = Robolectric.buildActivity(FouceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.fouce_rv);
        waitUntil("followed goods", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("烟酰胺精华液", text(row(rv, 0), R.id.fouceitem_tv));
        // unfollow the first
        row(rv, 0).findViewById(R.id.fouceitem_quxiaoimg).performClick();
        waitUntil("unfollowed", () -> rv.getAdapter().getItemCount() == 1);
        // Unfollowing the first row removes the member's focus record for goods 1002 from the
        // store.
        assertTrue(backend.store.find("focus", f -> me.equals(Store.s(f, "memberId")) && "1002".equals(Store.s(f, "mainGoodsId"))).isEmpty());
        // the other one into the cart
        row(rv, 0).findViewById(R.id.fouceitem_gwc).performClick();
        waitUntil("sku sheet", () -> a.findViewById(R.id.gwcpp_btn) != null);
        // Searches from the sheet button's root view, so clickText finds the 5斤 option inside the
        // sheet.
        View s = a.findViewById(R.id.gwcpp_btn).getRootView();
        clickText(s, "5斤");
        s.findViewById(R.id.gwcpp_btn).performClick();
        JsonObject line = backend.store.first("cart", c -> me.equals(Store.s(c, "memberId")) && Store.n(c, "goodsId") == 100301);
        // The cart line of sku 100301 must reach a count of 3 after the add.
        waitUntil("added", () -> Store.n(line, "count") == 3);
        // and its details
        row(rv, 0).findViewById(R.id.fouce_itemrl).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // After the unfollow, row 0 is goods 1003, and its id goes out as the goodsId extra.
        assertEquals("1003", details.getStringExtra("goodsId"));
    }
}
