/*
 * Runs the order flows through real screens and checks every outcome in the backend store, reading
 * orders and their first goods line through order and goodsLine. Screens are either built directly
 * from an intent or reached by following the activity that a click started. Rows are found by
 * order id in the adapter's data and laid out when needed, so clicks land on bound views. Popups,
 * dialogs and toasts are reached through Robolectric's shadows. Some tests change the store
 * directly to set up a state the screens must then react to.
 */
package com.zenrotor.mall.module.order.activity;

import static backend.Store.b;
import static backend.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestBase;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.v5kf.client.ui.ClientChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders, logistics, after-sale and evaluation, driven through the app's screens as member 13800000001. */
public class OrderJobsTest extends AppTestBase {

    // ---------- helpers ----------

    /** The Me tab's order entries open the list on tab 0-4. */
    private static OrderListActivity orders(int tab) {
        // The tab index goes in the tabItem extra. Tests use 0 for all orders, 1 for those
        // awaiting payment, 2 for paid, 3 for shipped and 4 for those awaiting evaluation.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("tabItem", tab);
        return Robolectric.buildActivity(OrderListActivity.class, i).setup().get();
    }

    private static RecyclerView list(OrderListActivity a) {
        // The current page's fragment has no view until the pager creates it, so this waits for
        // one before searching it for the order list.
        waitUntil("tab page", () -> ((FragmentStatePagerAdapter) a.orderVp.getAdapter()).getItem(a.orderVp.getCurrentItem()).getView() != null);
        return ((FragmentStatePagerAdapter) a.orderVp.getAdapter()).getItem(a.orderVp.getCurrentItem()).getView().findViewById(R.id.rcy_order);
    }

    private static List<String> ids(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Each adapter item is cast to OrderBean.RowsBean, and the adapter's order is kept so
        // callers can compare sequences.
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            l.add(((OrderBean.RowsBean) o).getOrderId());
        }
        return l;
    }

    private static void showing(RecyclerView rv, String... orderIds) {
        // Compares the whole id list, so content and order must both match: expecting o2, o1 fails
        // while the rows show o1, o2.
        waitUntil("orders " + Arrays.toString(orderIds), () -> ids(rv).equals(Arrays.asList(orderIds)));
    }

    /** The laid-out row of an order. */
    private static View row(RecyclerView rv, String orderId) {
        int pos = ids(rv).indexOf(orderId);
        // Scrolling and a short idle let the RecyclerView bind the row's holder. An id not in the
        // list gives -1 and no holder, so the final lookup throws.
        rv.scrollToPosition(pos);
        idleFor(50);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks the row button of an order after checking its label. */
    private static void press(RecyclerView rv, String orderId, int button, String label) {
        TextView b = row(rv, orderId).findViewById(button);
        // Checking the label first makes a row that offers another action fail here, instead of
        // clicking the wrong button.
        assertEquals(label, b.getText().toString());
        b.performClick();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View itemOf(RecyclerView rv, int pos) {
        idleFor(50);
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            // a list squeezed to no height by its screen's layout: give it a phone's size
            rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            // After this forced measure and layout the holder for pos exists, so the lookup below
            // can return its view.
            rv.layout(0, 0, 720, 1280);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private JsonObject order(String id) {
        return backend.store.byId("orders", id);
    }

    private JsonObject goodsLine(String orderId) {
        return backend.store.byId("orders", orderId).getAsJsonArray("goodsList").get(0).getAsJsonObject();
    }

    private static void toast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A photo file that the picker stand-in hands back. */
    private static ArrayList<String> photo() throws Exception {
        // The file only needs to exist with a few bytes, because the picker result hands over its
        // path.
        File f = File.createTempFile("order", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return new ArrayList<>(Arrays.asList(f.getPath()));
    }

    /** Taps the add tile of a photo grid and answers the picker with one photo. */
    private static void addPhoto(Activity a, int grid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage and camera first lets the add tile start the picker rather than ask for
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup g = a.findViewById(grid);
        // The add tile is the grid's last child, after any photos already added.
        g.getChildAt(g.getChildCount() - 1).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Robolectric also queues a start-for-result as a plain started activity. Taking it off
        // here keeps later getNextStartedActivity calls from seeing the picker.
        shadowOf(a).getNextStartedActivity();
        // Delivering RESULT_OK with the selected-photos extra answers the picker's request with
        // one file path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, photo()));
    }

    /** Picks the reason at pos in the reason sheet. */
    private static void reason(Activity a, int row, int pos) {
        // row is the view that opens the reason sheet. pos counts from 0, so 1 and 4 pick the
        // reasons the tests later find stored.
        click(a, row);
        itemOf(a.findViewById(R.id.rcv_reason), pos).performClick();
    }

    /** Follows to the address list (typego 2 or 13) and chooses its first address. */
    private static AddressManagerActivity chooseAddress(Activity from) {
        AddressManagerActivity am = follow(from, AddressManagerActivity.class);
        RecyclerView rv = am.findViewById(R.id.rcv_address_list);
        waitUntil("addresses", () -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0);
        // Clicking the first address ends the choice; callers then confirm a dialog or read what
        // the address list set.
        itemOf(rv, 0).performClick();
        return am;
    }

    private static void touchStars(View stars, float fraction) {
        // The short idle comes first so the star view has a width. The single ACTION_UP at width ×
        // fraction is the only event the rating gets.
        idleFor(50);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * fraction, 1, 0));
    }

    /** The 待付款 tab lists both pending orders; one is cancelled with a chosen reason, the other goes to payment. */
    @Test
    public void cancelAndPayPendingOrders() {
        signIn("13800000001");
        OrderListActivity a = orders(1);
        RecyclerView rv = list(a);
        showing(rv, "o2", "o1");
        assertEquals("待付款", ((TextView) row(rv, "o1").findViewById(R.id.ordfritem_status)).getText().toString());

        press(rv, "o1", R.id.ordfritem_btn2, "取消订单");
        // The cancel sheet is a popup: ordppd_rl2 picks a reason and ordppd_btn2 submits it. o1
        // then leaves the pending list, and its reason is stored with it.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.ordppd_rl2).performClick();
        sheet.findViewById(R.id.ordppd_btn2).performClick();
        showing(rv, "o2");
        assertEquals("canceled", s(order("o1"), "status"));
        assertEquals("信息填写错误，重新拍", s(order("o1"), "cancelReason"));

        press(rv, "o2", R.id.ordfritem_btn1, "付款");
        // Payment receives the order id and its price as string extras.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o2", pay.getStringExtra("orderId"));
        assertEquals("235.9", pay.getStringExtra("price"));
    }

    /** Shipped orders are delayed (once only), received and bought again; paid ones are reminded, get a new address, or go to CS. */
    @Test
    public void rowActionsOnShippedAndPaidOrders() {
        signIn("13800000001");
        OrderListActivity shipped = orders(3);
        RecyclerView rv = list(shipped);
        showing(rv, "o6", "o5");

        row(rv, "o6").findViewById(R.id.img_show_more).performClick();
        // The more menu is a popup whose first child is the delay entry.
        TextView more = (TextView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        assertEquals("延迟收货", more.getText().toString());
        more.performClick();
        // The store's delayedOnce flag records the first delay. After the list reloads, the row
        // itself refuses a second request with a toast.
        waitUntil("delayed", () -> b(order("o6"), "delayedOnce"));
        toast("延长收货成功");
        // the list reloads, so the app itself refuses a second delay
        row(rv, "o6").findViewById(R.id.img_show_more).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        toast("已经延迟收货了！");

        press(rv, "o6", R.id.ordfritem_btn3, "加入购物车");
        // The cart record is found by goodsId, and its count is expected as 2.
        waitUntil("in cart", () -> backend.store.first("cart", c -> "100102".equals(s(c, "goodsId"))) != null);
        assertEquals("2", s(backend.store.first("cart", c -> "100102".equals(s(c, "goodsId"))), "count"));

        press(rv, "o5", R.id.ordfritem_btn1, "确认收货");
        // Receipt needs a confirmation dialog; afterwards o5 leaves the shipped tab.
        confirmDialog();
        showing(rv, "o6");
        assertEquals("received", s(order("o5"), "status"));

        // reopened, the list knows o6 was delayed already: the app refuses a second delay itself
        RecyclerView again = list(orders(3));
        showing(again, "o6");
        row(again, "o6").findViewById(R.id.img_show_more).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        toast("已经延迟收货了！");

        OrderListActivity paid = orders(2);
        RecyclerView prv = list(paid);
        showing(prv, "o4", "o3");
        press(prv, "o4", R.id.ordfritem_btn1, "提醒发货");
        // Reminding the seller to ship sets the warned flag on the stored order.
        waitUntil("reminded", () -> b(order("o4"), "warned"));

        // o4 was paid within the address window, o3 a day ago: only o3 offers customer service
        assertEquals(View.VISIBLE, row(prv, "o4").findViewById(R.id.ordfritem_xgaddress).getVisibility());
        assertEquals(View.VISIBLE, row(prv, "o3").findViewById(R.id.ordfritem_kefu).getVisibility());
        // a minute off screen counts: o4's address countdown goes on from where it stands
        CountdownView countdown = row(prv, "o4").findViewById(R.id.count_down_view);
        long left = countdown.getRemainTime();
        ViewGroup screen = (ViewGroup) prv.getParent();
        int at = screen.indexOfChild(prv);
        screen.removeView(prv);
        idleFor(60_000);
        screen.addView(prv, at);
        idleFor(1);
        // The list is detached for 60 s of idled clock and then reattached. The countdown must
        // have dropped by at least 60 000 ms, so detaching does not pause it.
        assertTrue(countdown.getRemainTime() <= left - 60_000);
        row(prv, "o4").findViewById(R.id.ordfritem_xgaddress).performClick();
        // peek leaves the start queued so chooseAddress can follow it. The kept request intent is
        // used later to route the result back.
        Intent pick = shadowOf(paid).peekNextStartedActivityForResult().intent;
        assertEquals("2", pick.getStringExtra("typego"));
        AddressManagerActivity am = chooseAddress(paid);
        String name = ((AddressBean.RowsBean) ((BaseQuickAdapter) ((RecyclerView) am.findViewById(R.id.rcv_address_list)).getAdapter()).getData().get(0)).getReceiveName();
        confirmDialog();
        // The address list's result intent is delivered to the paid list as the reply to its
        // request, which triggers the address change.
        shadowOf(paid).receiveResult(pick, Activity.RESULT_OK, shadowOf(am).getResultIntent());
        waitUntil("address changed", () -> "1".equals(s(order("o4"), "updateAddress")));
        // The stored receiver name must equal the name of the first address read from the list.
        assertEquals(name, s(order("o4"), "receiverName"));

        row(prv, "o3").findViewById(R.id.ordfritem_kefu).performClick();
        // The chat start is awaited on the application's queue before the activity's queue is
        // read.
        waitUntil("chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(ClientChatActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    /** Order search by receiver — an empty keyword is refused, then a closed order found is deleted. */
    @Test
    public void searchOrdersAndDeleteOne() {
        signIn("13800000001");
        OrderListActivity a = orders(0);
        click(a, R.id.order_search);
        OrderSearchActivity search = follow(a, OrderSearchActivity.class);
        click(search, R.id.tv_search);
        // Searching with an empty keyword is refused with this toast.
        toast("请输入收件人姓名或手机号");

        type(search, R.id.et_serach_keyword, "张小明");
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rcy_seach);
        // Only membership is checked, since the order of the search results is not asserted.
        waitUntil("results", () -> ids(rv).contains("o10") && ids(rv).contains("o9"));
        press(rv, "o10", R.id.ordfritem_btn1, "删除订单");
        confirmDialog();
        // Deleting sets a deleted flag on the stored order instead of removing the record, and the
        // row leaves the results.
        waitUntil("deleted", () -> b(order("o10"), "deleted"));
        assertFalse(ids(rv).contains("o10"));
    }

    /** A shipped order's details show its address, status and latest trace; logistics show carrier, number, timeline and goods count. */
    @Test
    public void detailsAndLogisticsOfShippedOrders() {
        signIn("13800000001");
        OrderListActivity a = orders(3);
        RecyclerView rv = list(a);
        showing(rv, "o6", "o5");
        // Both shipped orders go through the same checks, and each iteration opens its own details
        // and logistics screens.
        for (String id : new String[]{"o5", "o6"}) {
            row(rv, id).findViewById(R.id.ordfritem_rl).performClick();
            OrderDetailsActivity d = follow(a, OrderDetailsActivity.class);
            waitUntil("trace", () -> text(d.getWindow().getDecorView(), R.id.tv_logistics_info).contains("派送中"));
            assertEquals("订单状态:待收货", text(d.getWindow().getDecorView(), R.id.tv_order_status));
            assertEquals("浙江省杭州市西湖区文三路100号", text(d.getWindow().getDecorView(), R.id.tv_address_info));

            click(d, R.id.rl_logistics);
            WuLiuActivity w = follow(d, WuLiuActivity.class);
            View v = w.getWindow().getDecorView();
            // The expected tracking number and goods count are built from the stored order's
            // sendcode and count.
            waitUntil("logistics", () -> text(v, R.id.wuliu_tv3).equals("快递单号：" + s(order(id), "sendcode")));
            waitUntil("goods count", () -> text(v, R.id.goods_all_amount_tv).equals("共" + s(order(id), "count") + "件商品"));
            assertEquals("顺丰速运", text(v, R.id.wuliu_tv1));
            assertEquals(3, ((RecyclerView) w.findViewById(R.id.wuliu_rv)).getAdapter().getItemCount());
        }

        // delay receipt from the details' more menu; it can be asked only once
        row(rv, "o6").findViewById(R.id.ordfritem_rl).performClick();
        OrderDetailsActivity d = follow(a, OrderDetailsActivity.class);
        waitUntil("details", () -> text(d.getWindow().getDecorView(), R.id.tv_order_status).equals("订单状态:待收货"));
        click(d, R.id.img_show_more);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // After a successful delay the details screen finishes itself, and this waits for that.
        waitUntil("delayed", () -> d.isFinishing());
        assertTrue(b(order("o6"), "delayedOnce"));
        // A fresh details screen for o6 reloads the order, so its more menu refuses a second
        // delay.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "o6");
        OrderDetailsActivity d2 = Robolectric.buildActivity(OrderDetailsActivity.class, again).setup().get();
        waitUntil("details", () -> text(d2.getWindow().getDecorView(), R.id.tv_order_status).equals("订单状态:待收货"));
        click(d2, R.id.img_show_more);
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        toast("已经延迟收货了！");
    }

    private static Intent detailsOf(String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId);
    }

    /** Opens an order's details (as its list row does) and presses the after-sale button of its goods line. */
    private static Activity afterSaleButton(String orderId, String label) {
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, detailsOf(orderId)).setup().get();
        RecyclerView goods = d.findViewById(R.id.rcv_order_goods);
        // The goods arrive after the screen starts, so the first goods line is read only once the
        // adapter has items. itemOf forces a layout if the list has no height.
        waitUntil("goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        TextView b = itemOf(goods, 0).findViewById(R.id.ordfritem2_btn1);
        assertEquals(label, b.getText().toString());
        b.performClick();
        // The details activity is returned so callers can follow whatever the button started from
        // it.
        return d;
    }

    /** Refund only on a paid order (reason picked, photo uploaded), return-and-refund on a received one. */
    @Test
    public void refundAndReturnRequests() throws Exception {
        signIn("13800000001");
        RefundActivity r = follow(afterSaleButton("o4", "申请退款"), RefundActivity.class);
        confirmDialog();    // the pre-sale note for paid orders
        // 77.9 is the refund amount the form shows for o4.
        waitUntil("amount", () -> text(r.getWindow().getDecorView(), R.id.tv_refund_amount).equals("77.9"));
        reason(r, R.id.ll_refund_or_change_reason, 1);
        assertEquals("信息填写错误，重新拍", text(r.getWindow().getDecorView(), R.id.tv_refund_reason));
        type(r, R.id.et_return_desc, "拍错规格");
        addPhoto(r, R.id.npl_refund);
        click(r, R.id.tv_refund_submit);
        waitUntil("applied", () -> "refund_applied".equals(s(order("o4"), "status")));
        assertEquals("refund_only", s(order("o4"), "reFundType"));
        assertEquals("信息填写错误，重新拍", s(goodsLine("o4"), "reason"));
        // imagesJson is stored as a JSON string. Parsing it and counting one array entry checks
        // that the single added photo was sent.
        assertEquals(1, com.google.gson.JsonParser.parseString(s(goodsLine("o4"), "imagesJson")).getAsJsonArray().size());
        toast("申请成功");

        RefundOrChangeActivity choose = follow(afterSaleButton("o7", "退换货"), RefundOrChangeActivity.class);
        assertEquals(View.GONE, choose.findViewById(R.id.lxxz_rl1).getVisibility());    // no refund-only once received
        click(choose, R.id.lxxz_rl2);
        RefundActivity ret = follow(choose, RefundActivity.class);
        // Waits for a real amount, neither empty nor 0.0, before submitting.
        waitUntil("amount", () -> !text(ret.getWindow().getDecorView(), R.id.tv_refund_amount).isEmpty()
                && !"0.0".equals(text(ret.getWindow().getDecorView(), R.id.tv_refund_amount)));
        // The form is submitted without picking a reason, so the store records the default reason
        // and the type cancel.
        click(ret, R.id.tv_refund_submit);
        waitUntil("applied", () -> "refund_applied".equals(s(order("o7"), "status")));
        assertEquals("cancel", s(order("o7"), "reFundType"));
        assertEquals("无理由退换", s(goodsLine("o7"), "reason"));
    }

    /** Exchange to another address — submitting before choosing one is refused, then the chosen address is sent. */
    @Test
    public void exchangeToAnotherAddress() {
        signIn("13800000001");
        RefundOrChangeActivity choose = follow(afterSaleButton("o8", "退换货"), RefundOrChangeActivity.class);
        click(choose, R.id.lxxz_rl3);
        ChangeActivity c = follow(choose, ChangeActivity.class);
        // rb_no declines the original address, so a new address becomes required.
        click(c, R.id.rb_no);
        click(c, R.id.tv_change_submit);
        toast("请选择换货新地址");
        // The refused submit leaves the order received.
        assertEquals("received", s(order("o8"), "status"));

        click(c, R.id.ll_is_origin_address);
        AddressManagerActivity am = chooseAddress(c);
        // Choosing an address finishes the address list and writes the address into the change
        // form.
        assertTrue(am.isFinishing());
        String chosen = text(c.getWindow().getDecorView(), R.id.tv_receiver_address);
        assertFalse(chosen.isEmpty());
        reason(c, R.id.ll_change_reason, 4);
        click(c, R.id.tv_change_submit);
        waitUntil("applied", () -> "refund_applied".equals(s(order("o8"), "status")));
        assertEquals("replace", s(order("o8"), "reFundType"));
        assertEquals("质量问题", s(goodsLine("o8"), "reason"));
        // The stored replaceAddress only has to end with the shown text, so it may carry more in
        // front of it.
        assertTrue(s(goodsLine("o8"), "replaceAddress").endsWith(chosen));
    }

    /** The 退换货 list — return tracking (an empty form is refused), cancelling one after-sale, receiving exchanged goods. */
    @Test
    public void followUpAfterSales() {
        signIn("13800000001");
        // The after-sale list is built directly and shows o11, o12 and o13 in that order.
        ExchangeOrderActivity e = Robolectric.buildActivity(ExchangeOrderActivity.class).setup().get();
        RecyclerView rv = e.findViewById(R.id.ordreturn_rv);
        showing(rv, "o11", "o12", "o13");

        press(rv, "o12", R.id.ordfritem_btn1, "填写快递");
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.ordrepp_btn2).performClick();    // nothing typed
        // A fixed idle gives the empty submit time to act. refundStatus staying need_reclaim shows
        // that nothing was recorded.
        idleFor(500);
        assertEquals("need_reclaim", s(order("o12"), "refundStatus"));
        press(rv, "o12", R.id.ordfritem_btn1, "填写快递");
        android.app.Dialog form2 = ShadowDialog.getLatestDialog();
        ((TextView) form2.findViewById(R.id.ordrepp_edt1)).setText("YT8800123");
        ((TextView) form2.findViewById(R.id.ordrepp_edt2)).setText("圆通速递");
        form2.findViewById(R.id.ordrepp_btn2).performClick();
        // Once filled in, the tracking number and carrier reach the goods line and the status
        // moves to send_Confirmed.
        waitUntil("tracking", () -> "send_Confirmed".equals(s(order("o12"), "refundStatus")));
        assertEquals("YT8800123", s(goodsLine("o12"), "repostSendcode"));
        assertEquals("圆通速递", s(goodsLine("o12"), "repostExpressName"));

        press(rv, "o11", R.id.ordfritem_btn2, "取消售后");
        confirmDialog();
        // Cancelling the after-sale returns o11 to payed and drops it from the list.
        waitUntil("cancelled", () -> "payed".equals(s(order("o11"), "status")));
        showing(rv, "o12", "o13");

        press(rv, "o13", R.id.ordfritem_btn1, "确认收货");
        // Receiving the exchanged goods marks o13 replaced and drops it too, leaving only o12.
        waitUntil("received", () -> "replaced".equals(s(order("o13"), "refundStatus")));
        showing(rv, "o12");

        row(rv, "o12").findViewById(R.id.ordfritem_rl).performClick();
        SafeguardOrderDetailsActivity sd = follow(e, SafeguardOrderDetailsActivity.class);
        // The safeguard status text follows from the send_Confirmed state o12 reached above.
        waitUntil("safeguard", () -> "买家已退货".equals(text(sd.getWindow().getDecorView(), R.id.tv_safeguard_status)));
        assertEquals("买家已填写返回快递单号、等待商家退款。", text(sd.getWindow().getDecorView(), R.id.tv_safeguard_desc));
    }

    /** Both orders awaiting evaluation are rated (one with a photo), then the evaluation is viewed. */
    @Test
    public void evaluateAndViewEvaluation() throws Exception {
        signIn("13800000001");
        OrderListActivity a = orders(4);
        RecyclerView rv = list(a);
        showing(rv, "o8", "o7");

        press(rv, "o7", R.id.ordfritem_btn1, "评价");
        OrderEvaluateActivity ev = follow(a, OrderEvaluateActivity.class);
        touchStars(ev.findViewById(R.id.ordpj_star1), 0.65f);
        touchStars(ev.findViewById(R.id.ordpj_star6), 0.25f);
        type(ev, R.id.orderpj_edt, "苹果很脆");
        type(ev, R.id.orderpj_edt2, "客服回复很快");
        addPhoto(ev, R.id.orderpj_add_photos);
        click(ev, R.id.tv_order_evaluate_submit);
        waitUntil("evaluated", () -> "closed".equals(s(order("o7"), "status")));
        toast("订单评价成功");
        JsonObject ec = order("o7").getAsJsonObject("evaluation");
        assertEquals("苹果很脆", s(ec.getAsJsonObject("orderComment"), "content"));
        // The stored ratings come from the touches above. At 0.65 of star1's width the online
        // speed reads 3.5, and at 0.25 of star6's width the reply speed reads 1.5.
        assertEquals(3.5, ec.getAsJsonObject("orderComment").getAsJsonObject("startComment").get("onlineSpeed").getAsDouble(), 0);
        assertEquals(1.5, ec.getAsJsonObject("agentComment").getAsJsonObject("starComment").get("replySpeed").getAsDouble(), 0);
        // The tab still lists both orders after o7 is evaluated.
        showing(rv, "o8", "o7");

        press(rv, "o8", R.id.ordfritem_btn1, "评价");
        OrderEvaluateActivity ev2 = follow(a, OrderEvaluateActivity.class);
        // A submit with nothing filled in is accepted and still closes o8.
        click(ev2, R.id.tv_order_evaluate_submit);
        waitUntil("evaluated", () -> "closed".equals(s(order("o8"), "status")));

        OrderListActivity allTab = orders(0);
        RecyclerView all = list(allTab);
        // Only o7's presence is awaited, since the full list holds other orders too.
        waitUntil("all", () -> ids(all).contains("o7"));
        press(all, "o7", R.id.ordfritem_btn1, "查看评价");
        LookEvaluateActivity look = follow(allTab, LookEvaluateActivity.class);
        waitUntil("evaluation", () -> "苹果很脆".equals(text(look.getWindow().getDecorView(), R.id.tv_brand_evaluate)));
        assertEquals("客服回复很快", text(look.getWindow().getDecorView(), R.id.tv_client_service_evaluate));
        // The one photo added at evaluation comes back as one image view.
        assertEquals(1, ((ViewGroup) look.findViewById(R.id.ng_img)).getChildCount());
    }

    // ---------- rules and error paths ----------

    /** A refused after-sale offers 申请退款 again, and the new refund request replaces the refused one. */
    @Test
    public void refusedAfterSaleIsAppliedForAgain() {
        signIn("13800000001");
        // Marking the request refused in the store before the list is built makes o11's row offer
        // a new refund request.
        order("o11").addProperty("refundStatus", "refused");
        ExchangeOrderActivity e = Robolectric.buildActivity(ExchangeOrderActivity.class).setup().get();
        RecyclerView rv = e.findViewById(R.id.ordreturn_rv);
        showing(rv, "o11", "o12", "o13");
        press(rv, "o11", R.id.ordfritem_btn1, "申请退款");
        RefundOrChangeActivity choose = follow(e, RefundOrChangeActivity.class);
        click(choose, R.id.lxxz_rl1);
        RefundActivity r = follow(choose, RefundActivity.class);
        // The reason shows without any pick, and the submit keeps it on the goods line.
        assertEquals("快递/物流一致未送到", text(r.getWindow().getDecorView(), R.id.tv_refund_reason));
        click(r, R.id.tv_refund_submit);
        waitUntil("applied again", () -> "applied".equals(s(order("o11"), "refundStatus")));
        // The new request stores payed as the status before the refund.
        assertEquals("payed", s(order("o11"), "statusBeforeRefund"));
        assertEquals("快递/物流一致未送到", s(goodsLine("o11"), "reason"));
    }

    /** A stale list: actions the server no longer allows show its message and leave the order as it is. */
    @Test
    public void staleRowsGetTheServersRefusal() {
        signIn("13800000001");
        RecyclerView rv = list(orders(1));
        showing(rv, "o2", "o1");
        order("o1").addProperty("status", "payed");    // paid meanwhile elsewhere
        // The row was bound before the store changed, so it still offers the cancel.
        press(rv, "o1", R.id.ordfritem_btn2, "取消订单");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Submitting the sheet is answered with the refusal toast, and the status stays payed.
        sheet.findViewById(R.id.ordppd_btn2).performClick();
        toast("当前订单不能取消");
        assertEquals("payed", s(order("o1"), "status"));

        RecyclerView shipped = list(orders(3));
        showing(shipped, "o6", "o5");
        order("o5").addProperty("status", "received");
        press(shipped, "o5", R.id.ordfritem_btn1, "确认收货");
        confirmDialog();
        toast("当前订单不能收货");
        // The refused receipt leaves o5 in the list, which has not reloaded.
        assertTrue(ids(shipped).contains("o5"));
    }
}
