/*
 * Opens the pay screen for seeded order o2 and checks the countdown, the Alipay answers, the exit
 * dialog and the success screen. ShadowPaidPayTask.paid chooses whether Alipay reports payment; it
 * is false at the start of each test. pay() builds the activity with the extras the confirm screen
 * passes, and answer() presses a dialog button and lets its posted work run.
 */
package com.example.baiqiujie.baiqiujie.pay;

import static backend.Store.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.fragment.CartJobBase;
import com.zenrotor.mall.module.main.fragment.HomePageFragment;
import com.zenrotor.mall.module.main.fragment.ShoppingCartFragment;
import com.zenrotor.mall.module.order.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an order. */
public class PayActivityTest extends CartJobBase {

    /** Opens the pay screen for order o2 (pending, 235.90) with the extras ConfirmOrderActivity passes. */
    private static PayActivity pay(int paytime) {
        // paytime counts milliseconds: 900000 gives a 15-minute countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("orderId", "o2").putExtra("paytime", paytime).putExtra("price", "235.9");
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private PayActivity signedInPay(int paytime) {
        signIn("13800000001");
        return pay(paytime);
    }

    private String status(String orderId) {
        return s(backend.store.byId("orders", orderId), "status");
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The 50 ms idle lets what the button posts to the main looper run before the test checks
        // isFinishing().
        idleFor(50);
    }

    @Test
    public void alipayUnpaidWechatAndExit() {
        PayActivity pay = signedInPay(900000);
        assertEquals("¥235.9", text(pay.getWindow().getDecorView(), R.id.pay_price));
        idleFor(2000);
        // 900000 − 2000 ms leaves 14 min 58 s, so the text starts "00:14:5"; a prefix check allows
        // for the last second being off by one.
        assertTrue(text(pay.getWindow().getDecorView(), R.id.pay_time).startsWith("支付剩余时间 00:14:5"));

        tap(pay, R.id.pay_btn);
        waitUntil("Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pending", status("o2"));
        // An unpaid answer must leave the order pending and start no screen.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // no WeChat on this device: the request goes nowhere and the screen stays
        tap(pay, R.id.pay_weixinrl);
        tap(pay, R.id.pay_btn);
        settle();
        assertEquals("pending", status("o2"));
        assertFalse(pay.isFinishing());

        // The back press brings up a dialog: the positive button keeps the page open and the
        // negative one leaves it.
        pay.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(pay.isFinishing());
        tap(pay, R.id.pay_goback);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void countdownRunsOut() {
        // A paytime of 0 shows the expired text at once; 3000 ms runs out during the 4000 ms idle.
        assertEquals("支付时间已超过", text(signedInPay(0).getWindow().getDecorView(), R.id.pay_time));
        PayActivity pay = pay(3000);
        idleFor(4000);
        assertEquals("支付时间已超过", text(pay.getWindow().getDecorView(), R.id.pay_time));
    }

    @Test
    public void paidShowsSuccessThenOrdersOrHome() {
        // Setting the flag before tapping makes Alipay report payment.
        ShadowPaidPayTask.paid = true;
        // The main page is built first, so that its fragments can be checked after the success
        // screen closes.
        MainPageActivity main = openCart(3);
        PayActivity pay = pay(900000);
        tap(pay, R.id.pay_btn);
        waitUntil("Alipay answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        PaySuccActivity succ = follow(pay, PaySuccActivity.class);
        settle();
        RecyclerView goods = succ.findViewById(R.id.home_rv2);
        assertTrue(goods.getAdapter().getItemCount() > 1);

        tap(succ, R.id.paysc_btn1);
        Intent orders = shadowOf(succ).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The orders button opens the order list on tab 2.
        assertEquals(2, orders.getIntExtra("tabItem", 0));
        tap(succ, R.id.paysc_btn2);
        assertTrue(succ.isFinishing());
        // After the second button, the home fragment must be shown and the cart fragment hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment || f instanceof ShoppingCartFragment) {
                assertEquals(f instanceof HomePageFragment, !f.isHidden());
            }
        }
    }
}
