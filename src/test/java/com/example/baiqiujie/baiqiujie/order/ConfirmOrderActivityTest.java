/*
 * Places orders from the cart tab and checks the confirm screen's totals, the switch to a picked
 * address, the order record and cart rows left in the store, and the stock checks. checkOut()
 * ticks cart rows 0 and 1 and builds ConfirmOrderActivity from the intent the submit button
 * starts. stock() edits the seeded goods in the store between taps, so the server's stock check
 * sees the new counts on the next submit. orders() counts the member's orders before and after, to
 * show that a refused submit created none.
 */
package com.example.baiqiujie.baiqiujie.order;

import static backend.Store.d;
import static backend.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.fragment.CartJobBase;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Confirming and placing an order. */
public class ConfirmOrderActivityTest extends CartJobBase {

    /** Checks cart rows 0 and 1 (129.00 × 1 and 59.90 × 2) out from the cart tab. */
    private ConfirmOrderActivity checkOut() {
        MainPageActivity main = openCart(3);
        clickIn(main, 0, R.id.mallitem_check);
        clickIn(main, 1, R.id.mallitem_check);
        tap(main, R.id.btn_submit_order);
        ConfirmOrderActivity confirm = follow(main, ConfirmOrderActivity.class);
        settle();
        return confirm;
    }

    private static String shown(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private void stock(String mainGoodsId, String skuId, int inventory) {
        // Sets inventory on the sku entry whose goodsId matches; a sku id that matches none leaves
        // the store as it was.
        for (JsonElement e : backend.store.byId("goods", mainGoodsId).getAsJsonArray("skus")) {
            if (s(e.getAsJsonObject(), "goodsId").equals(skuId)) {
                e.getAsJsonObject().addProperty("inventory", inventory);
            }
        }
    }

    /**
     * Used as a before/after count, so a refused submit shows up as an unchanged number.
     */
    private int orders() {
        return backend.store.find("orders", o -> MEMBER.equals(s(o, "memberId"))).size();
    }

    @Test
    public void placeOrderToAPickedAddress() {
        ConfirmOrderActivity confirm = checkOut();
        assertEquals("张小明", shown(confirm, R.id.confirmo_name));
        // Worked totals: 129.00 + 2 × 59.90 = 248.8, minus 20 for the spend-200 discount gives
        // 228.8, plus freight 8.0 gives 236.8.
        assertEquals("8.0", shown(confirm, R.id.confirmo_wytv3));
        assertEquals("满200减20", shown(confirm, R.id.confirmo_wytv5));
        assertEquals("总计(含运费)：¥236.8", shown(confirm, R.id.confirmo_zongji));

        tap(confirm, R.id.confirmo_wyrl1);
        AddressManagerActivity addresses = follow(confirm, AddressManagerActivity.class);
        settle();
        RecyclerView list = addresses.findViewById(R.id.rcv_address_list);
        // Clicks the row whose name matches; picking it must finish the address list and send that
        // address back to the confirm screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_address_name).contains("张妈妈")) {
                list.getChildAt(i).performClick();
            }
        }
        settle();
        assertTrue(addresses.isFinishing());
        assertEquals("新疆维吾尔自治区乌鲁木齐市天山区人民路8号", shown(confirm, R.id.confirmo_dizhi));
        assertEquals("偏远地区快递", shown(confirm, R.id.confirmo_wytv2));
        // Freight for the remote address is 246.8 − 228.8 = 18.0.
        assertEquals("总计(含运费)：¥246.8", shown(confirm, R.id.confirmo_zongji));

        type(confirm, R.id.confirmo_wytv4, "请周末送货");
        tap(confirm, R.id.confirmo_btn);
        settle();
        // The order is found by its remark, which only this submit sets.
        JsonObject order = backend.store.first("orders", o -> "请周末送货".equals(s(o, "remark")));
        assertEquals("张妈妈", s(order, "receiverName"));
        assertEquals("pending", s(order, "status"));
        assertEquals(246.8, d(order, "price"), 0.001);
        // Only one of the member's cart rows may remain; the two checked-out rows have been taken
        // away.
        assertEquals(1, backend.store.find("cart", c -> MEMBER.equals(s(c, "memberId"))).size());
        PayActivity pay = follow(confirm, PayActivity.class);
        assertEquals(s(order, "orderId"), pay.getIntent().getStringExtra("orderId"));
        assertEquals("¥246.8", shown(pay, R.id.pay_price));
    }

    @Test
    public void noAddressBlocksTheOrder() {
        // With no address on file, submitting must show a toast and create no order.
        backend.store.remove("addresses", a -> MEMBER.equals(s(a, "memberId")));
        int before = orders();
        ConfirmOrderActivity confirm = checkOut();
        assertEquals("请填写您的收货地址!", shown(confirm, R.id.confirmo_zanwu));
        tap(confirm, R.id.confirmo_btn);
        settle();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders());
    }

    @Test
    public void soldOutIsRefusedAndShortStockShownBeforePaying() {
        ConfirmOrderActivity confirm = checkOut();
        int before = orders();
        // The stock is emptied after the confirm screen has loaded, so only the server's check at
        // submit can refuse the order; the button must stay enabled for a retry.
        stock("1001", "100101", 0);
        stock("1003", "100301", 0);
        tap(confirm, R.id.confirmo_btn);
        settle();
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders());
        assertTrue(confirm.findViewById(R.id.confirmo_btn).isEnabled());

        // One line now has enough stock and the other is short, so the order goes ahead with one
        // goods line and a popup lists the short item.
        stock("1001", "100101", 5);
        stock("1003", "100301", 1);
        tap(confirm, R.id.confirmo_btn);
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView shortList = popup.getContentView().findViewById(R.id.confirmbzpp_rv);
        assertEquals(1, shortList.getAdapter().getItemCount());
        // A long orderId picks the order made here rather than a short seeded one such as o2.
        JsonObject order = backend.store.first("orders", o -> MEMBER.equals(s(o, "memberId")) && s(o, "orderId").length() > 10);
        assertNotNull(order);
        assertEquals(1, order.getAsJsonArray("goodsList").size());
        // The popup's button goes on to pay for the order that was just made.
        popup.getContentView().findViewById(R.id.confirmbzpp_btn).performClick();
        assertEquals(s(order, "orderId"), follow(confirm, PayActivity.class).getIntent().getStringExtra("orderId"));
    }
}
