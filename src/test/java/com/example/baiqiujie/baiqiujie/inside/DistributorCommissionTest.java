/*
 * Covers taking commission out as cash: the commission breakdown screen, the withdrawal screen
 * with its agreement checkbox and pay-password popup, the withdrawal records split over five tabs,
 * and the details of one record. The second test starts from a member with no bound account, binds
 * a WeChat account with an SMS code, a real name and a pay password, and then withdraws. Results
 * are checked on the screens and in the withdrawals, orders and member records of backend.store.
 */
package com.example.baiqiujie.baiqiujie.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Commission breakdown, withdrawal with the pay password, withdrawal records and their details. */
public class DistributorCommissionTest extends InsideTestBase {

    /**
     * Returns all withdrawal records of the member in the store's order; the test below expects
     * the newest one last, at index 3.
     */
    private List<JsonObject> withdrawals(String memberId) {
        return backend.store.find("withdrawals", w -> memberId.equals(Store.s(w, "memberId")));
    }

    @Test
    public void withdrawTheAvailableCommissionAndReadTheRecords() {
        signIn("13800000002");
        InSideActivity centre = Robolectric.buildActivity(InSideActivity.class).setup().get();
        click(centre, R.id.inside_tabrl1);
        Inside_FxActivity fx = follow(centre, Inside_FxActivity.class);
        waitUntil("commission", () -> text(fx, R.id.fxside_wxtc).equals("24.19元"));
        assertEquals("5.0元", text(fx, R.id.fxside_ysqtc));
        assertEquals("20.0元", text(fx, R.id.fxside_cgtxtc));

        click(fx, R.id.fxside_btn);
        Inside_TxActivity tx = follow(fx, Inside_TxActivity.class);
        // The available 24.19 is shown with an actual amount of 22.19, which is 2.00 less. The
        // popup shows 22.19, while the stored withdrawal keeps the full 24.19.
        waitUntil("cash info", () -> text(tx, R.id.insidetx_price).equals("24.19"));
        assertEquals("22.19", text(tx, R.id.insidetx_sjprice));
        // The withdraw button stays disabled until the agreement box is ticked.
        assertFalse(tx.findViewById(R.id.insidetx_btn).isEnabled());
        ((CheckBox) tx.findViewById(R.id.indextx_checkbox)).setChecked(true);
        assertTrue(tx.findViewById(R.id.insidetx_btn).isEnabled());
        click(tx, R.id.insidetx_btn);
        View pay = popup();
        assertEquals("22.19", ((TextView) pay.findViewById(R.id.paypsd_price)).getText().toString());
        // a wrong pay password is refused and the popup stays for another try
        ((TextView) pay.findViewById(R.id.paypsd_edt)).setText("123456");
        ShadowToast.reset();
        pay.findViewById(R.id.paypsd_btn).performClick();
        waitUntil("refusal", () -> "支付密码错误".equals(toast()));
        // After the refused password the member still has only the three withdrawals it had
        // before.
        assertEquals(3, withdrawals("a1000001-0000-4000-8000-000000000002").size());
        ((TextView) pay.findViewById(R.id.paypsd_edt)).setText("666666");
        pay.findViewById(R.id.paypsd_btn).performClick();
        waitUntil("withdrawal", () -> tx.isFinishing());
        assertEquals("提现申请成功", toast());
        List<JsonObject> all = withdrawals("a1000001-0000-4000-8000-000000000002");
        assertEquals(4, all.size());
        assertEquals(24.19, Store.d(all.get(3), "amount"), 0.001);
        assertEquals("applying", Store.s(all.get(3), "status"));
        // The new withdrawal lists the ids of the orders behind it.
        assertEquals("[\"o8\",\"o14\"]", Store.a(all.get(3), "orderIds").toString());

        // records: all four, two waiting for review; a row opens the orders behind it
        click(fx, R.id.fxside_txmx);
        WithDrawListActivity records = follow(fx, WithDrawListActivity.class);
        // Gives the five tab fragments time to attach before they are fetched.
        idleFor(100);
        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.size());
        // Tab 0 shows all four records and tab 1 the two awaiting review; tabs 2, 3 and 4 hold
        // zero, one and one.
        waitUntil("records", () -> data(tabs.get(0).getView(), R.id.rcv_with_draw_list).size() == 4
                && data(tabs.get(1).getView(), R.id.rcv_with_draw_list).size() == 2
                && data(tabs.get(2).getView(), R.id.rcv_with_draw_list).isEmpty()
                && data(tabs.get(3).getView(), R.id.rcv_with_draw_list).size() == 1
                && data(tabs.get(4).getView(), R.id.rcv_with_draw_list).size() == 1);
        // The second row of the all-records tab is the seeded record TX1002, whose id is w2.
        WithDrawListBean.RowsBean seeded = (WithDrawListBean.RowsBean) data(tabs.get(0).getView(), R.id.rcv_with_draw_list).get(1);
        assertEquals("TX1002", seeded.getCashCode());
        row(tabs.get(0).getView(), R.id.rcv_with_draw_list, "TX1002").findViewById(R.id.txmxitem_rl).performClick();
        // Clicking the row only starts the details screen, so the test builds that screen from the
        // intent. Its single row is the order o7.
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals("w2", next.getStringExtra("withDrawId"));
        WithDrawDetailsActivity details = Robolectric.buildActivity(WithDrawDetailsActivity.class, next).setup().get();
        waitUntil("details", () -> data(details, R.id.rcv_with_draw_details_list).size() == 1);
        assertEquals(Store.s(backend.store.first("orders", o -> "o7".equals(Store.s(o, "orderId"))), "orderCode"),
                ((WithDrawDetailsBean.RowsBean) data(details, R.id.rcv_with_draw_details_list).get(0)).getOrderCode());
    }

    @Test
    public void withdrawingNeedsABoundAccountWithAPayPassword() {
        signIn("13800000003");
        ActivityController<Inside_TxActivity> c = Robolectric.buildActivity(Inside_TxActivity.class).setup();
        Inside_TxActivity tx = c.get();
        // The account field shows the set-up prompt because this member has no bound account. The
        // button stays disabled even with the box ticked.
        waitUntil("cash info", () -> text(tx, R.id.insidetx_phone).equals("点击设置提现账户"));
        ((CheckBox) tx.findViewById(R.id.indextx_checkbox)).setChecked(true);
        assertFalse(tx.findViewById(R.id.insidetx_btn).isEnabled());

        // binding the WeChat account asks for an SMS code, the real name and a 6-digit pay password
        click(tx, R.id.insidetx_ggzh);
        idleFor(100);
        BindWithDrawAccountActivity bind = follow(tx, BindWithDrawAccountActivity.class);
        click(bind, R.id.tv_get_auth_code);
        // The backend records the SMS code it sent, and that code is typed back into the form.
        waitUntil("sms code", () -> backend.smsCode("13800000003") != null);
        type(bind, R.id.et_auth_code, backend.smsCode("13800000003"));
        type(bind, R.id.et_real_name, "王客服");
        // A five-digit pay password is refused with a toast, and the form stays open.
        type(bind, R.id.et_pay_password, "12345");
        click(bind, R.id.btn_next);
        assertEquals("请输入6位数字支付密码", toast());
        type(bind, R.id.et_pay_password, "888999");
        click(bind, R.id.btn_next);
        waitUntil("bound", () -> bind.isFinishing());
        JsonObject me = member("13800000003");
        // Binding stores a WeChat id and the new pay password on the member.
        assertEquals("wx-open-0004", Store.s(me, "weixin"));
        assertEquals("888999", Store.s(me, "payPassword"));

        // Pausing and resuming the withdrawal screen reloads it. It then shows the bound account
        // and enables the button.
        c.pause().resume();
        waitUntil("account shown", () -> text(tx, R.id.insidetx_phone).equals("微信用户") && tx.findViewById(R.id.insidetx_btn).isEnabled());
        click(tx, R.id.insidetx_btn);
        ((TextView) popup().findViewById(R.id.paypsd_edt)).setText("888999");
        popup().findViewById(R.id.paypsd_btn).performClick();
        waitUntil("withdrawal", () -> tx.isFinishing());
        // This member's first stored withdrawal has the amount 52.25.
        assertEquals(52.25, Store.d(withdrawals("a1000001-0000-4000-8000-000000000003").get(0), "amount"), 0.001);
    }
}
