/*
 * Walks the password reset. The verify screen masks the account phone and sends an SMS code. A
 * wrong code is refused without leaving the screen, and the right one opens
 * ModifyPasswordActivity. There, mismatched passwords are refused, and a matching pair closes both
 * screens. Signing in again must then fail with the old password 123456 and succeed with the new
 * one.
 */
package com.zenrotor.mall.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.zenrotor.mall.MeJobsBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Verify the account phone, set a new login password, then sign in with it. */
public class VerificationPhoneTest extends MeJobsBase {

    @Test
    public void changesTheLoginPasswordAndSignsInWithIt() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationPhoneActivity.class)
                .putExtra("phone", "13800000001").putExtra("type", VerificationPhoneActivity.MODIFY_PWD);
        VerificationPhoneActivity verify = Robolectric.buildActivity(VerificationPhoneActivity.class, intent).setup().get();
        // The phone is masked the same way as elsewhere: "13800000001" shows as "138****0001".
        assertEquals("您的账户手机号码：138****0001", text(verify.getWindow().getDecorView(), R.id.tv_current_phone));
        tap(verify, R.id.tv_get_auth_code);
        waitUntil("SMS code", () -> backend.smsCode("13800000001") != null);
        String code = backend.smsCode("13800000001");
        // Picks whichever of two six-digit codes differs from the one the backend sent, so the
        // entry is wrong for certain.
        type(verify, R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        tap(verify, R.id.btn_next);
        settle();
        // Once the main loop has settled, no next screen may have been started.
        assertNull(shadowOf(verify).getNextStartedActivity());
        type(verify, R.id.et_auth_code, code);
        tap(verify, R.id.btn_next);
        waitUntil("verified", () -> shadowOf(verify).peekNextStartedActivity() != null);
        ModifyPasswordActivity modify = follow(verify, ModifyPasswordActivity.class);

        type(modify, R.id.et_password, "abc888");
        type(modify, R.id.et_confirm_password, "abc889");
        tap(modify, R.id.btn_finish);
        assertEquals("密码和确认密码不一致", toast());
        type(modify, R.id.et_confirm_password, "abc888");
        tap(modify, R.id.btn_finish);
        waitUntil("password changed", modify::isFinishing);
        // Finishing the new password must also close the verify screen that opened it.
        assertTrue(verify.isFinishing());

        assertFalse(signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "123456"));
        assertEquals("用户名或密码错误", toast());
        assertTrue(signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "abc888"));
    }
}
