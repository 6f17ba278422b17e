/*
 * Tests the modes of PhoneYzActivity, chosen by the ztype extra. Mode 0 verifies the current phone
 * by SMS before ReplacePhoneActivity. Mode 2 asks for the old payment password, then the new one.
 * Mode 4 sets a forgotten payment password after an SMS code. Each test opens the screen with a
 * phone and ztype, drives it with tap and type, and checks the member's record in the backend
 * store.
 */
package com.example.baiqiujie.baiqiujie.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.Store;
import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MeJobsBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Change the phone (ztype 0 then ReplacePhoneActivity) and the payment password (ztype 2 and 4). */
public class PhoneYzTest extends MeJobsBase {

    private PhoneYzActivity open(String phone, String ztype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneYzActivity.class).putExtra("phone", phone).putExtra("ztype", ztype);
        return Robolectric.buildActivity(PhoneYzActivity.class, intent).setup().get();
    }

    private String sms(String phone) {
        // A phone's code exists only after the backend has sent it, so the wait comes before the
        // read.
        waitUntil("SMS code", () -> backend.smsCode(phone) != null);
        return backend.smsCode(phone);
    }

    private static String wrong(String code) {
        // Returns a six-digit code sure to differ from the real one: 000000 maps to 111111, and
        // any other code maps to 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void changesThePhoneAfterVerifyingOldAndNew() {
        signIn("13800000001");
        PhoneYzActivity old = open("13800000001", "0");
        tap(old, R.id.phoneyz_getmessage);
        String code = sms("13800000001");
        type(old, R.id.phoneyz_edt, wrong(code));
        tap(old, R.id.phoneyz_btn);
        settle();
        // A wrong code starts no next screen.
        assertNull(shadowOf(old).getNextStartedActivity());
        type(old, R.id.phoneyz_edt, code);
        tap(old, R.id.phoneyz_btn);
        waitUntil("verified", old::isFinishing);
        ReplacePhoneActivity replace = follow(old, ReplacePhoneActivity.class);

        type(replace, R.id.rp_edt1, "13900000009");
        tap(replace, R.id.rp_getmessage);
        String newCode = sms("13900000009");
        type(replace, R.id.rp_edt2, wrong(newCode));
        tap(replace, R.id.rp_btn);
        settle();
        // A wrong code for the new number keeps the replace screen open.
        assertFalse(replace.isFinishing());
        type(replace, R.id.rp_edt2, newCode);
        tap(replace, R.id.rp_btn);
        waitUntil("phone changed", () -> "13900000009".equals(Store.s(backend.store.byId("members", MEMBER), "mobile")));
        waitUntil("closed", replace::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void changesThePayPasswordOnlyWithTheOldOne() {
        signIn("13800000002");
        PhoneYzActivity first = open("13800000002", "2");
        type(first, R.id.phoneyz_edt, "111111");
        tap(first, R.id.phoneyz_btn);
        type(first, R.id.phoneyz_edt, "123123");
        // In mode 2 the first entry is the old password and the second the new one. Since 111111
        // is not the old password, 123123 is never saved.
        tap(first, R.id.phoneyz_btn);
        settle();
        // Extra idling lets the refusal toast appear before it is read.
        idleFor(100);
        assertEquals("原支付密码错误", toast());
        // The stored payment password stays 666666.
        assertEquals("666666", payPassword());

        PhoneYzActivity again = open("13800000002", "2");
        type(again, R.id.phoneyz_edt, "666666");
        tap(again, R.id.phoneyz_btn);
        type(again, R.id.phoneyz_edt, "123123");
        tap(again, R.id.phoneyz_btn);
        waitUntil("changed", () -> "123123".equals(payPassword()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void setsAForgottenPayPasswordAfterAnSmsCode() {
        signIn("13800000002");
        PhoneYzActivity forgot = open("13800000002", "4");
        tap(forgot, R.id.phoneyz_getmessage);
        // Mode 4 takes the SMS code first, then the new password, with no old password asked.
        type(forgot, R.id.phoneyz_edt, sms("13800000002"));
        tap(forgot, R.id.phoneyz_btn);
        type(forgot, R.id.phoneyz_edt, "654321");
        tap(forgot, R.id.phoneyz_btn);
        waitUntil("set", () -> "654321".equals(payPassword()));
        waitUntil("closed", forgot::isFinishing);
        assertEquals("设置支付密码成功", toast());
    }

    private String payPassword() {
        // Looks the member up by mobile, so it reads member 13800000002's record whatever its id
        // is.
        return Store.s(backend.store.first("members", x -> "13800000002".equals(Store.s(x, "mobile"))), "payPassword");
    }
}
