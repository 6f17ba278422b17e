/*
 * Exercises the cart tab, opened with three rows through openCart(3). Rows are selected and their
 * counts changed, then the total label and submit button are checked. Checkout is verified through
 * the ConfirmOrderActivity intent and its extras. Counts are read back from the store's cart
 * records, so each change must reach the backend. settle is called after steps whose effect lands
 * later.
 */
package com.zenrotor.mall.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The cart tab. */
public class ShoppingCartFragmentTest extends CartJobBase {

    /**
     * Reads the count field of the stored cart record with that id.
     */
    private int count(String cartId) {
        return Store.n(backend.store.byId("cart", cartId), "count");
    }

    /** Types a count into the edit-count popup of a row and confirms it. */
    private void typeCount(MainPageActivity main, int row, String value) {
        clickIn(main, row, R.id.mallitem_edt);
        // The edit popup is taken as the application's most recent popup window, so the row tap
        // must come first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ppsz_edt)).setText(value);
        // Confirms the typed value. The settle that follows lets the store update land before
        // callers read counts.
        popup.getContentView().findViewById(R.id.ppsz_btn2).performClick();
        settle();
    }

    @Test
    public void selectChangeCountsAndCheckOut() {
        MainPageActivity main = openCart(3);
        clickIn(main, 0, R.id.mallitem_check);
        clickIn(main, 1, R.id.mallitem_check);
        assertEquals("¥248.80", text(main.getWindow().getDecorView(), R.id.tv_total_money));
        clickIn(main, 0, R.id.mallitem_add);
        settle();
        typeCount(main, 1, "3");
        assertEquals(2, count("cart1"));
        assertEquals(3, count("cart2"));
        assertEquals("¥437.70", text(main.getWindow().getDecorView(), R.id.tv_total_money));
        // After the steps above cart1 holds 2 and cart2 holds 3, so the button shows 5 = 2 + 3.
        assertEquals("结算(5)", text(main.getWindow().getDecorView(), R.id.btn_submit_order));

        tap(main, R.id.btn_submit_order);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ShoppingCartBean.RowsBean.GoodsListBean> items = (List<ShoppingCartBean.RowsBean.GoodsListBean>) next.getSerializableExtra("listobj");
        assertEquals(2, items.size());
        assertEquals("cart2", items.get(1).getCartId());
        // The total_price extra carries the ¥437.70 label's amount as "437.7", without the sign or
        // trailing zero.
        assertEquals("437.7", next.getStringExtra("total_price"));
        assertEquals("5", next.getStringExtra("total_num"));
    }

    @Test
    public void mistakesAreRefusedAndSelectedRowsDeleted() {
        MainPageActivity main = openCart(3);
        tap(main, R.id.btn_submit_order);
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        // A refused checkout starts no activity, so the queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(main, R.id.img_clear_shopping_cart);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        clickIn(main, 2, R.id.mallitem_delete);
        // The decrement button is refused on a row of count 1, and typing 0 is refused too, so
        // cart3 stays at 1.
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        typeCount(main, 2, "0");
        assertEquals("数量需大于等于1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("cart3"));

        clickIn(main, 2, R.id.mallitem_check);
        tap(main, R.id.img_clear_shopping_cart);
        settle();
        assertNull(backend.store.byId("cart", "cart3"));
        // Deleting the selected row removes both its store record and its list row, leaving two
        // rows.
        assertEquals(2, rows(main).size());

        tap(main, R.id.ll_check_all);
        settle();
        // Selecting all of the two remaining rows gives ¥248.80. That is the same figure the first
        // test sees for rows 0 and 1 before their counts change.
        assertEquals("¥248.80", text(main.getWindow().getDecorView(), R.id.tv_total_money));
        tap(main, R.id.img_clear_shopping_cart);
        settle();
        // With every row selected, clearing deletes all of the member's cart records and shows the
        // empty-cart view.
        assertTrue(backend.store.find("cart", c -> MEMBER.equals(Store.s(c, "memberId"))).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_shopping_cart).getVisibility());
    }
}
