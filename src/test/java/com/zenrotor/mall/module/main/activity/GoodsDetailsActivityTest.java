/*
 * Drives the goods details screen and checks what it writes in backend.store. The first test walks
 * the screen's actions: follow needs sign-in, follow and unfollow add and remove a focus record,
 * the share sheet copies a link, and taps open pictures, chat, reviews, circle materials and a
 * recommended goods. An upcoming goods shows a countdown. The other two tests open the SKU sheet
 * from the cart or buy button and check spec choice, quantity limits, stock checks in the app and
 * on the server, the cart line stored, and what is handed to checkout.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Store;

import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.ipdiary.FbLbActivity;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.PingJiaActivity;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MallJobTestBase;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.v5kf.client.ui.ClientChatActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GoodsDetailsActivityTest extends MallJobTestBase {

    /**
     * Starts the details screen for a goods id and returns it only once the stock text is filled
     * in, so callers read loaded details; an empty pic extra is passed along.
     */
    private GoodsDetailsActivity open(String goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsId", goodsId).putExtra("pic", "");
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, i).setup().get();
        waitUntil("details of " + goodsId, () -> !text(root(a), R.id.tv_stock).isEmpty());
        return a;
    }

    /**
     * Finds the cart record of one member for one SKU id, matched against the record's goodsId
     * field; a test below waits for this to stop being null once an add succeeds.
     */
    private JsonObject cartLine(String memberId, int skuId) {
        return backend.store.first("cart", c -> memberId.equals(Store.s(c, "memberId")) && Store.n(c, "goodsId") == skuId);
    }

    /** Opens the SKU sheet with the details screen's cart or buy button. */
    private View sheet(GoodsDetailsActivity a, int button) {
        click(a, button);
        waitUntil("sku sheet", () -> a.findViewById(R.id.gwcpp_btn) != null);
        // Returns the root of the hierarchy that holds gwcpp_btn, so clickText and text lookups
        // reach the sheet's spec labels and price.
        return a.findViewById(R.id.gwcpp_btn).getRootView();
    }

    @Test
    public void goodsDetails() throws Exception {
        GoodsDetailsActivity a = open("1001");
        // signed out, following asks to sign in first
        click(a, R.id.tv_attention);
        // Signed out, the follow click only starts the login screen; the sign-in comes next from
        // the test, and the details below are read after it.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Keeps more than a second of real time between this follow click and the next one; the
        // unfollow click is preceded by the same pause.
        Thread.sleep(1100);
        String me = signIn("13800000001");
        assertEquals("玻尿酸保湿面霜", text(root(a), R.id.tv_goods_name));
        assertEquals("129.0—139.0", text(root(a), R.id.tv_price));
        assertEquals("库存:100", text(root(a), R.id.tv_stock));
        assertEquals("全部评论(2)", text(root(a), R.id.tv_evaluate_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.all_buying_now).getVisibility());
        // follow, then unfollow
        click(a, R.id.tv_attention);
        waitUntil("followed", () -> "已关注".equals(text(root(a), R.id.tv_attention)));
        // Following is checked in the store as well as on screen: a focus record for this member
        // and goods 1001 must exist, and after unfollowing it must be gone.
        assertNotNull(backend.store.first("focus", f -> me.equals(Store.s(f, "memberId")) && "1001".equals(Store.s(f, "mainGoodsId"))));
        Thread.sleep(1100);
        click(a, R.id.tv_attention);
        waitUntil("unfollowed", () -> "+关注".equals(text(root(a), R.id.tv_attention)));
        assertNull(backend.store.first("focus", f -> me.equals(Store.s(f, "memberId")) && "1001".equals(Store.s(f, "mainGoodsId"))));
        // share sheet: copy the link
        click(a, R.id.img_details_share);
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.sharepp_r3).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must contain share-1001, which ties the copied link to this goods id.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("share-1001"));
        share.findViewById(R.id.sharepp_btn).performClick();
        // pictures
        ((ViewPager) a.findViewById(R.id.vp_banner)).getChildAt(0).performClick();
        assertEquals(2, follow(a, ShowItemsPicActivity.class).getIntent().getStringArrayListExtra("imageUrls").size());
        // customer service chat, with the goods sent as an article
        click(a, R.id.img_clien_service);
        // The chat screen is not started at the moment of the click, so the test waits until some
        // activity has been started before following it.
        waitUntil("chat opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        ClientChatActivity chat = follow(a, ClientChatActivity.class);
        assertNotNull(findText(root(chat), "示例商城客服"));
        // reviews and circle materials of this goods
        click(a, R.id.arl_goods_evaluate);
        assertEquals("1001", follow(a, PingJiaActivity.class).getIntent().getStringExtra("mainGoodsId"));
        click(a, R.id.details_fqscrl);
        assertEquals("1001", follow(a, FbLbActivity.class).getIntent().getStringExtra("goods_id"));
        // a recommendation opens its own details
        RecyclerView rec = a.findViewById(R.id.rcy_recommend);
        row(rec, 0).findViewById(R.id.details2_rl).performClick();
        assertEquals("1002", follow(a, GoodsDetailsActivity.class).getIntent().getStringExtra("goodsId"));
        // A recommended goods opens a new details screen with goodsId 1002, and this screen
        // finishes.
        assertTrue(a.isFinishing());
        // an upcoming goods counts down to its start instead of offering buy-now
        GoodsDetailsActivity soon = open("1007");
        assertEquals(View.VISIBLE, soon.findViewById(R.id.all_panic_buying).getVisibility());
        assertTrue(text(root(soon), R.id.btn_panic_buying).startsWith("还剩"));
    }

    @Test
    public void chooseSkuThenAddToCartOrBuyNow() {
        String me = signIn("13800000001");
        GoodsDetailsActivity a = open("1002");
        // The cart button opens the sheet. Picking 50ml and 礼盒 selects SKU 100204, shown at 229.0.
        View s = sheet(a, R.id.btn_add_shop_cat_now);
        clickText(s, "50ml");
        clickText(s, "礼盒");
        assertEquals("¥229.0", text(s, R.id.gwcpp_price));
        // The quantity starts at its minimum, since pressing gwcpp_delete there is refused in
        // skuSheetChecksSpecAndStock. One gwcpp_add therefore makes it 2, the count the stored
        // cart line must hold.
        s.findViewById(R.id.gwcpp_add).performClick();
        s.findViewById(R.id.gwcpp_btn).performClick();
        waitUntil("added", () -> "在售商品加购成功".equals(toast()));
        assertEquals(2, Store.n(cartLine(me, 100204), "count"));

        View b = sheet(a, R.id.btn_buying_now);
        clickText(b, "30ml");
        clickText(b, "标准");
        // A typed 0 is refused at once with a toast and no screen starts; typing 3 then passes and
        // opens checkout.
        type(a, R.id.gwcpp_edt, "0");
        b.findViewById(R.id.gwcpp_btn).performClick();
        assertEquals("数量不能再少了", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.gwcpp_edt, "3");
        b.findViewById(R.id.gwcpp_btn).performClick();
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("total_num"));
        // 597.0 is 3 × 199.0, the expected price of one 30ml 标准. The goods go over as a serialized
        // list whose first entry carries the goods name.
        assertEquals("597.0", order.getStringExtra("total_price"));
        assertEquals("烟酰胺精华液", ((List<ShoppingCartBean.RowsBean.GoodsListBean>) order.getSerializableExtra("listobj")).get(0).getGoodsName());
    }

    @Test
    public void skuSheetChecksSpecAndStock() {
        String me = signIn("13800000001");
        GoodsDetailsActivity a = open("1003");
        View s = sheet(a, R.id.btn_add_shop_cat_now);
        // no spec chosen yet; the sold-out one can't be chosen
        assertFalse(findText(s, "10斤").isEnabled());
        s.findViewById(R.id.gwcpp_btn).performClick();
        assertEquals("请选择商品规格", toast());
        clickText(s, "5斤");
        // At the starting quantity, gwcpp_delete is refused, so the quantity never drops below it.
        s.findViewById(R.id.gwcpp_delete).performClick();
        assertEquals("数量不能再少了", toast());
        // 51 is one over the 50 in stock for 5斤. It is refused at once, with no wait, unlike the
        // server's refusal of 49 below, where the 2 already in the cart would make 51.
        type(a, R.id.gwcpp_edt, "51");
        s.findViewById(R.id.gwcpp_btn).performClick();
        assertEquals("商品库存不足，请重新选择规格", toast());
        // the cart already holds 2 of 50: the server refuses 49 more
        type(a, R.id.gwcpp_edt, "49");
        s.findViewById(R.id.gwcpp_btn).performClick();
        waitUntil("refused", () -> "加入购物车失败".equals(toast()));
        // The refusal leaves the existing line at 2, so none of the 49 was added.
        assertEquals(2, Store.n(cartLine(me, 100301), "count"));
        // single-spec goods go straight in
        GoodsDetailsActivity one = open("1006");
        // Goods 1006 has a single spec, so its price is one value and the sheet can be confirmed
        // without choosing anything.
        assertEquals("39.9", text(root(one), R.id.tv_price));
        View s1 = sheet(one, R.id.btn_add_shop_cat_now);
        s1.findViewById(R.id.gwcpp_btn).performClick();
        waitUntil("added", () -> cartLine(me, 100601) != null);
    }
}
