/*
 * Runs the app's sign-in, registration and password-reset screens end to end against the test
 * backend, then checks the session the app stores in the baiqiujie preferences. Tests chain
 * screens: press clicks, runUntil advances the clock until a later screen has started, and the
 * started activity is then picked up. The accounts for one-key, WeChat and QQ sign-in are chosen
 * through system properties, and the After hook clears them so each test starts from the defaults.
 * assertSignedIn is the shared end check: the main page starts, and the stored id, phone, token
 * and push alias match the member.
 */
package com.example.baiqiujie.baiqiujie.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Store;

import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;
import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestBase;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.activity.ResetPasswordActivity;
import com.zenrotor.mall.module.user.activity.WechatLoginBindPhoneActivity;
import com.zenrotor.mall.module.user.activity.WechatLoginRegisterActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign in by password, one-key, WeChat / QQ; register; reset a forgotten password. */
public class SignInTest extends AppTestBase {
    /**
     * setUp refreshes both fields for each test. prefs is the file the assertions read the
     * signed-in session from.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = app.getSharedPreferences("baiqiujie", 0);
        // the main page asked for these when the app started
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetDeviceAccounts() {
        // Clearing these keys after each test restores the default one-key number and WeChat and
        // QQ accounts. Without this, a later test would inherit an unbound account set by an
        // earlier one.
        for (String key : new String[]{"phone", "wechat.unionid", "qq.openid"}) {
            System.clearProperty(key);
        }
    }

    /** Clicks, then idles so that the click's debounce is over before the next one. */
    private static void press(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Idles and lets the app's clock run (the screens post delayed steps) until the condition holds. */
    private static void runUntil(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            // Each poll first runs idleFor(300), so steps the screens post with a delay, such as
            // moving on to the main page, can run before the condition is read.
            idleFor(300);
            return condition.getAsBoolean();
        });
    }

    private Intent next() {
        // Peeks without consuming, so started() can be checked again on every poll of runUntil.
        return shadowOf(app).peekNextStartedActivity();
    }

    private boolean started(Class<?> screen) {
        // Compares the next started intent's class name with the expected screen. It is false
        // while nothing has been started.
        return next() != null && screen.getName().equals(next().getComponent().getClassName());
    }

    /** The session the app stored belongs to this member, and the main page opens. */
    private void assertSignedIn(String phone) {
        runUntil("the main page", () -> started(MainPageActivity.class));
        // Consumes the main page intent, so checks later in the same test see only activities
        // started after it.
        shadowOf(app).getNextStartedActivity();
        String id = Store.s(member(phone), "id");
        assertEquals(id, prefs.getString("id", null));
        assertEquals(phone, prefs.getString("phone", null));
        // The stored type keeps its trailing space and is matched exactly.
        assertEquals("Bearer ", prefs.getString("token_type", null));
        assertTrue(prefs.contains("token") && prefs.contains("login_time"));
        // The push alias is the member id with each dash turned into an underscore, so an id like
        // ab-12 gives the alias ab_12.
        assertEquals(id.replace("-", "_"), JPushInterface.getAlias(app));
    }

    private void signIn(String phone, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.login_edt1, phone);
        type(login, R.id.login_edt2, password);
        press(login, R.id.login_btn);
    }

    @Test
    public void signInWithPassword() {
        LoginActivity login = loginScreen();
        // With both fields empty, the sign-in button is disabled.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_edt1, "13800000001");
        type(login, R.id.login_edt2, "654321");
        press(login, R.id.login_btn);
        runUntil("the server's message", () -> "用户名或密码错误".equals(toast()));
        // A wrong password shows the server's message and stores no session id.
        assertFalse(prefs.contains("id"));
        type(login, R.id.login_edt2, "123456");
        press(login, R.id.login_btn);
        assertSignedIn("13800000001");
        // A successful sign-in also closes the login screen.
        assertTrue(login.isFinishing());

        // A second sign-in on a fresh login screen replaces the stored session, as assertSignedIn
        // checks the new member's id and phone.
        signIn("13800000002", "123456");
        assertSignedIn("13800000002");
    }

    @Test
    public void oneKeySignInRegistersAnUnknownNumber() {
        // With no phone property set, one-key sign-in uses registered number 13800000001 and goes
        // straight to the main page.
        press(loginScreen(), R.id.login_btn2);
        assertSignedIn("13800000001");

        // An unknown number sends one-key sign-in through the invite code screen and the password
        // screen to register it.
        System.setProperty("phone", "13912340001");
        LoginActivity login = loginScreen();
        press(login, R.id.login_btn2);
        runUntil("the invite code screen", () -> started(PhoneYzActivity.class));
        PhoneYzActivity invite = follow(login, PhoneYzActivity.class);
        // The number shows masked, keeping the first three and last four digits, so 13912340001
        // reads 139****0001.
        assertEquals("139****0001", text(invite.getWindow().getDecorView(), R.id.phoneyz_wytv));
        ((CheckBox) invite.findViewById(R.id.phoneyz_checkbox)).setChecked(true);
        // With the agreement checked but no invite code typed, the button stops at a toast.
        press(invite, R.id.phoneyz_btn);
        assertEquals("请输入邀请码", toast());
        type(invite, R.id.phoneyz_edt, "100002");
        press(invite, R.id.phoneyz_btn);
        SzPsdActivity password = follow(invite, SzPsdActivity.class);
        type(password, R.id.szpsd_edt1, "新用户");
        type(password, R.id.szpsd_edt2, "abc123");
        type(password, R.id.szpsd_edt3, "abc123");
        press(password, R.id.szpsd_btn);
        assertSignedIn("13912340001");
        JsonObject added = member("13912340001");
        assertEquals("abc123", Store.s(added, "password"));
        // Invite code 100002 leads to member 13800000002, who is stored as the new member's
        // referrer.
        assertEquals(Store.s(member("13800000002"), "id"), Store.s(added, "referrerId"));
    }

    @Test
    public void wechatAndQqSignInBindOrRegisterAPhone() {
        // With no WeChat property set, the account signs in straight away as 13800000004.
        press(loginScreen(), R.id.login_weixin);
        assertSignedIn("13800000004");

        // an unbound WeChat account binds the registered phone 13800000005
        System.setProperty("wechat.unionid", "wx-union-new");
        LoginActivity login = loginScreen();
        press(login, R.id.login_weixin);
        runUntil("the bind screen", () -> started(WechatLoginBindPhoneActivity.class));
        WechatLoginBindPhoneActivity bind = follow(login, WechatLoginBindPhoneActivity.class);
        // A ten-digit number is refused by the length check.
        type(bind, R.id.et_phone_number, "1380000000");
        press(bind, R.id.tv_get_auth_code);
        assertEquals("请输入11位手机号码", toast());
        type(bind, R.id.et_phone_number, "13800000005");
        press(bind, R.id.tv_get_auth_code);
        // The code is read back from the backend, which records the code it sent to each phone.
        runUntil("the SMS code", () -> backend.smsCode("13800000005") != null);
        type(bind, R.id.et_auth_code, backend.smsCode("13800000005"));
        press(bind, R.id.btn_submit);
        assertSignedIn("13800000005");
        // Binding stores the WeChat union id on the existing member.
        assertEquals("wx-union-new", Store.s(member("13800000005"), "wxUnionId"));

        // an unbound QQ account with a new phone registers it
        System.setProperty("qq.openid", "qq-open-new");
        login = loginScreen();
        press(login, R.id.login_qq);
        runUntil("the bind screen", () -> started(WechatLoginBindPhoneActivity.class));
        bind = follow(login, WechatLoginBindPhoneActivity.class);
        type(bind, R.id.et_phone_number, "13912340002");
        press(bind, R.id.tv_get_auth_code);
        runUntil("the SMS code", () -> backend.smsCode("13912340002") != null);
        type(bind, R.id.et_auth_code, backend.smsCode("13912340002"));
        press(bind, R.id.btn_submit);
        // A phone with no member sends the bind screen on to registration, with the nickname
        // prefilled.
        runUntil("the register screen", () -> started(WechatLoginRegisterActivity.class));
        WechatLoginRegisterActivity register = follow(bind, WechatLoginRegisterActivity.class);
        assertEquals("QQ用户", text(register.getWindow().getDecorView(), R.id.et_nick_name));
        type(register, R.id.et_invite_code, "100001");
        type(register, R.id.et_password, "qq1234");
        type(register, R.id.et_confirm_password, "qq1234");
        press(register, R.id.btn_submit);
        assertSignedIn("13912340002");
        // The QQ open id is stored in the member's qqUnionId field.
        assertEquals("qq-open-new", Store.s(member("13912340002"), "qqUnionId"));
        // Completing registration also finishes the bind screen behind it.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void registerWithSmsAndInviteCode() {
        LoginActivity login = loginScreen();
        press(login, R.id.login_btn3);
        RegistActivity regist = follow(login, RegistActivity.class);
        press(regist, R.id.regist_service);
        AllH5Activity page = follow(regist, AllH5Activity.class);
        assertEquals("示例服务协议", text(page.getWindow().getDecorView(), R.id.allh5_title));
        // The service agreement link loads the backend's register-protocol page into the web view.
        assertEquals("http://backend.example/#/registerProtocolForApp", shadowOf((android.webkit.WebView) page.findViewById(R.id.allh5_webview)).getLastLoadedUrl());
        press(regist, R.id.tv_privacy_policy);
        assertEquals("隐私政策", text(follow(regist, AllH5Activity.class).getWindow().getDecorView(), R.id.allh5_title));

        type(regist, R.id.regist_edt1, "13912340003");
        press(regist, R.id.regist_getmessage);
        runUntil("the code is sent", () -> "发送成功".equals(toast()));
        // Types a code that is sure to be wrong, whichever of 000000 and 000001 differs from the
        // one sent: if 000000 was sent, 000001 is typed.
        type(regist, R.id.regist_edt2, "000000".equals(backend.smsCode("13912340003")) ? "000001" : "000000");
        type(regist, R.id.regist_edt3, "100001");
        press(regist, R.id.regist_btn);
        // Without the agreement checkbox, the form is refused with a toast.
        assertEquals("请勾选同意用户协议", toast());
        ((CheckBox) regist.findViewById(R.id.regist_checkbox)).setChecked(true);
        press(regist, R.id.regist_btn);
        runUntil("the wrong code is refused", () -> "验证码错误".equals(toast()));
        // A refused code starts no next screen.
        assertNull(next());
        type(regist, R.id.regist_edt2, backend.smsCode("13912340003"));
        press(regist, R.id.regist_btn);
        runUntil("the password screen", () -> started(SzPsdActivity.class));
        SzPsdActivity password = follow(regist, SzPsdActivity.class);
        type(password, R.id.szpsd_edt1, "小明");
        type(password, R.id.szpsd_edt2, "pw0001");
        type(password, R.id.szpsd_edt3, "pw0001");
        press(password, R.id.szpsd_btn);
        assertSignedIn("13912340003");
        assertEquals("小明", Store.s(member("13912340003"), "nickName"));
        // Completing registration also finishes RegistActivity.
        assertTrue(regist.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = loginScreen();
        press(login, R.id.login_wjmm);
        ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);
        type(reset, R.id.et_phone_number, "13800000001");
        press(reset, R.id.tv_get_auth_code);
        runUntil("the SMS code", () -> backend.smsCode("13800000001") != null);
        type(reset, R.id.et_auth_code, backend.smsCode("13800000001"));
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_confirm_password, "newpw2");
        press(reset, R.id.btn_finish);
        // Mismatched passwords are refused with a toast.
        assertEquals("两次输入的密码不一致，请重新输入", toast());
        type(reset, R.id.et_confirm_password, "newpw1");
        press(reset, R.id.btn_finish);
        runUntil("the reset", () -> reset.isFinishing());
        assertEquals("密码找回成功，请重新登录", toast());

        signIn("13800000001", "123456");
        // After the reset, the old password 123456 is refused and the new one signs in.
        runUntil("the old password is refused", () -> "用户名或密码错误".equals(toast()));
        signIn("13800000001", "newpw1");
        assertSignedIn("13800000001");
    }

    /** SzPsdActivity as RegistActivity opens it: the server's refusals show, mismatched passwords send nothing. */
    @Test
    public void registrationRefusals() {
        // The code is sent from the test side, because this screen is opened directly rather than
        // after RegistActivity's SMS step.
        backend.sendSms("13800000003");
        Intent extras = new Intent(app, SzPsdActivity.class).putExtra("phone", "13800000003")
                .putExtra("code", backend.smsCode("13800000003")).putExtra("welcomecode", "100001");
        SzPsdActivity password = Robolectric.buildActivity(SzPsdActivity.class, extras).setup().get();
        type(password, R.id.szpsd_edt1, "a");
        type(password, R.id.szpsd_edt2, "pw1");
        type(password, R.id.szpsd_edt3, "pw2");
        press(password, R.id.szpsd_btn);
        assertEquals("两次密码输入不一致 请重新输入", toast());
        type(password, R.id.szpsd_edt3, "pw1");
        press(password, R.id.szpsd_btn);
        // The server's refusals show in a dialog, not a toast. 13800000003 is already registered.
        runUntil("the server's refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("该手机号已注册"));

        backend.sendSms("13912340004");
        // Reuses the same intent with its extras overwritten: a new phone with a valid code, but
        // invite code 999999, which the server reports as not existing.
        extras.putExtra("phone", "13912340004").putExtra("code", backend.smsCode("13912340004")).putExtra("welcomecode", "999999");
        password = Robolectric.buildActivity(SzPsdActivity.class, extras).setup().get();
        type(password, R.id.szpsd_edt1, "a");
        type(password, R.id.szpsd_edt2, "pw1");
        type(password, R.id.szpsd_edt3, "pw1");
        press(password, R.id.szpsd_btn);
        runUntil("the server's refusal", () -> dialogText().contains("邀请码不存在"));
        // Neither refusal created the member or stored a session.
        assertNull(member("13912340004"));
        assertFalse(prefs.contains("id"));
    }

    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown, so runUntil can poll before the
        // first dialog appears.
        return d == null ? "" : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
