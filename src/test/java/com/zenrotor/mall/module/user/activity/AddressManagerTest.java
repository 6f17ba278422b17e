/*
 * Robolectric tests of the address list screen and the Address2Activity edit screen, checked
 * against the backend store rather than only the UI. open() signs a member in, starts the list
 * with "typego" and "orderId" extras, and waits for three rows, so each test starts from the same
 * three seeded addresses. Tests act on rows by position. addresses() reads the member's stored
 * records back, so each step checks both the screen and the saved data.
 */
package com.zenrotor.mall.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import backend.Store;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.my.Address2Activity;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MeJobsBase;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.user.adapter.AddressAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The address list, adding and editing one address (smart paste, region picker), default, search, delete, select. */
public class AddressManagerTest extends MeJobsBase {

    /**
     * The tests pass "0" to manage addresses and "2" to pick one for an order, and the picked
     * address must carry the "o1" order id back. Waiting for exactly three rows ties every test to
     * the seed data, so adding or removing a seeded address breaks this wait.
     */
    private AddressManagerActivity open(String typego) {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("typego", typego).putExtra("orderId", "o1");
        AddressManagerActivity a = Robolectric.buildActivity(AddressManagerActivity.class, intent).setup().get();
        waitUntil("address list", () -> adapter(a).getData().size() == 3);
        return a;
    }

    /**
     * The cast fails with ClassCastException if the list's adapter becomes another type.
     */
    private static AddressAdapter adapter(Activity a) {
        return (AddressAdapter) ((RecyclerView) a.findViewById(R.id.rcv_address_list)).getAdapter();
    }

    /**
     * Positions follow adapter order. Setting a default reorders the rows, so a position is only
     * meaningful right after the step that produced that order.
     */
    private static View rowChild(Activity a, int position, int id) {
        return row(a.findViewById(R.id.rcv_address_list), position).findViewById(id);
    }

    /**
     * Reads the store directly, filtered to MEMBER's records, in store order. The add test takes
     * index 3 as the new record, so it relies on new records being appended.
     */
    private List<JsonObject> addresses() {
        return backend.store.find("addresses", x -> MEMBER.equals(Store.s(x, "memberId")));
    }

    @Test
    public void addsANewAddressFromPastedText() {
        AddressManagerActivity list = open("0");
        tap(list, R.id.tv_add_new_address);
        Address2Activity add = follow(list, Address2Activity.class);
        // Saving an empty form must be refused with the name prompt before any parsing or saving
        // happens.
        tap(add, R.id.address2_btn);
        assertEquals("请输入收件人姓名", toast());

        // One pasted line holds the name, the phone and the full address. The parse button must
        // split it into three fields.
        type(add, R.id.address2_edtjson, "李四 13912345678 浙江省杭州市西湖区文三路1号");
        tap(add, R.id.address2_jsonbtn);
        // Polled rather than asserted once, because the region field is only filled after a wait.
        // It must read province, city and district ("浙江省杭州市西湖区"), leaving "文三路1号" as the street.
        waitUntil("parsed address", () -> text(add.getWindow().getDecorView(), R.id.address2_edt3).equals("浙江省杭州市西湖区"));
        assertEquals("李四", text(add.getWindow().getDecorView(), R.id.address2_edt1));
        assertEquals("13912345678", text(add.getWindow().getDecorView(), R.id.address2_edt2));
        tap(add, R.id.address2_btn);
        // Three seeded records plus the new one gives four. The stored record must keep the city
        // and the street as separate fields.
        waitUntil("address saved", () -> addresses().size() == 4);
        JsonObject made = addresses().get(3);
        assertEquals("李四", Store.s(made, "receiveName"));
        assertEquals("杭州市", Store.s(made, "city"));
        assertEquals("文三路1号", Store.s(made, "address"));
        // The edit screen is only expected to close after a delay, so finishing is checked after
        // idling one second.
        idleFor(1000);
        assertTrue(add.isFinishing());
    }

    @Test
    public void editsWithTheRegionPickerButNotAnAddressGoneFromTheServer() {
        AddressManagerActivity list = open("0");
        // Row 1 is the seeded "张小明(公司)" address, whose record id the later check shows is ad2.
        rowChild(list, 1, R.id.ll_edit).performClick();
        Address2Activity edit = follow(list, Address2Activity.class);
        assertEquals("张小明(公司)", text(edit.getWindow().getDecorView(), R.id.address2_edt1));
        tap(edit, R.id.address2_edt3);
        // The region picker is in a popup window, so its views are looked up through windowView.
        // The wait lasts until the district wheel has rows to click.
        waitUntil("districts", () -> windowView(R.id.getadd_wheelview3) != null
                && ((ViewGroup) ((ViewGroup) windowView(R.id.getadd_wheelview3)).getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) ((ViewGroup) windowView(R.id.getadd_wheelview3)).getChildAt(0)).getChildAt(1).performClick();
        // Choosing the second district and then confirming must fill the field as "浙江杭州滨江区". The
        // stored area must become "滨江区".
        windowView(R.id.getadd_tv2).performClick();
        assertEquals("浙江杭州滨江区", text(edit.getWindow().getDecorView(), R.id.address2_edt3));
        tap(edit, R.id.address2_btn);
        waitUntil("address updated", () -> "滨江区".equals(Store.s(backend.store.first("addresses", x -> "ad2".equals(Store.s(x, "addressId"))), "area")));

        // a region not picked again on this visit stays
        rowChild(list, 0, R.id.ll_edit).performClick();
        Address2Activity named = follow(list, Address2Activity.class);
        type(named, R.id.address2_edt1, "张明");
        tap(named, R.id.address2_btn);
        // The record is fetched once and then polled. This relies on the store updating that same
        // JsonObject in place, not replacing it.
        JsonObject ad1 = backend.store.first("addresses", x -> "ad1".equals(Store.s(x, "addressId")));
        waitUntil("name updated", () -> "张明".equals(Store.s(ad1, "receiveName")));
        assertEquals("西湖区", Store.s(ad1, "area"));

        // an address deleted meanwhile is not saved again as a new one
        rowChild(list, 2, R.id.ll_edit).performClick();
        Address2Activity stale = follow(list, Address2Activity.class);
        // The record is removed from the store while its edit screen is still open, so the save
        // refers to an address that no longer exists.
        backend.store.remove("addresses", x -> "ad3".equals(Store.s(x, "addressId")));
        tap(stale, R.id.address2_btn);
        waitUntil("error toast", () -> "添加地址失败".equals(toast()));
        // Three seeded records minus the removed one leaves two. The count staying at two proves
        // the failed save did not add the address back as a new record.
        assertEquals(2, addresses().size());
    }

    @Test
    public void setsTheDefaultSearchesAndDeletes() {
        AddressManagerActivity list = open("0");
        // Row 2 holds ad3. Making it the default must move it to the top of the list. Exactly one
        // stored default afterwards shows the previous default was cleared.
        rowChild(list, 2, R.id.ll_setting_default).performClick();
        waitUntil("default moved", () -> "ad3".equals(adapter(list).getData().get(0).getAddressId()));
        assertTrue(Store.b(backend.store.first("addresses", x -> "ad3".equals(Store.s(x, "addressId"))), "def"));
        assertEquals(1, addresses().stream().filter(x -> Store.b(x, "def")).count());

        // An empty search is refused with a prompt and sends nothing.
        tap(list, R.id.ll_address_search);
        assertEquals("请输入地址联系人或手机号", toast());
        type(list, R.id.et_address_search, "王五");
        tap(list, R.id.ll_address_search);
        // A search with no match must empty the list while the search bar stays visible.
        waitUntil("nothing found", () -> adapter(list).getData().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_address_search).getVisibility());
        type(list, R.id.et_address_search, "妈妈");
        tap(list, R.id.ll_address_search);
        // "妈妈" matches just the "张妈妈" contact, so the list shows one row.
        waitUntil("search result", () -> adapter(list).getData().size() == 1);

        // Check-all in manager mode covers only the one row shown by the search. Deleting it takes
        // the store from three records to two and leaves the list empty.
        tap(list, R.id.tv_manager);
        tap(list, R.id.cb_check_all);
        tap(list, R.id.tv_delete);
        waitUntil("deleted", () -> addresses().size() == 2 && adapter(list).getData().isEmpty());
        assertNull(backend.store.first("addresses", x -> "张妈妈".equals(Store.s(x, "receiveName"))));
    }

    @Test
    public void selectingForAnOrderReturnsTheAddressAfterConfirming() {
        // In picking mode ("2"), tapping a row asks for confirmation. The positive button returns
        // the address to the caller.
        AddressManagerActivity list = open("2");
        row(list.findViewById(R.id.rcv_address_list), 1).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("picked", list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result carries an OrderAddressBean that combines the chosen row's name with the "o1"
        // order id from the start intent.
        OrderAddressBean picked = (OrderAddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("张小明(公司)", picked.getName());
        assertEquals("o1", picked.getOrderId());
        assertTrue(list.isFinishing());
    }
}
