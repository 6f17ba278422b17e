package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import backend.MallBackend;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.zenrotor.mall.dblite.DataBaseHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.NotificationUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs each job's test against the mall server stand-in, from a fresh copy of its seed.
 * Server replies come back on the main thread, so tests wait by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MallBackend backend;

    @Before
    public void startBackend() {
        backend = MallBackend.start();
        backend.reset();
        // ButterKnife drops clicks while its static debounce flag is off; a test may end before it is re-enabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Ends the test as the app's process would end: this test's server calls finish and their replies are handled
     * here, not in the next test (whose backend has been reset by then), and what the app and its libraries keep
     * in statics is dropped, as a fresh start of the app has it.
     */
    @After
    public void endApp() {
        if (!repliesHandled(System.currentTimeMillis() + 10000)) {
            OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
            OkHttpUtils.getOkHttpClient().dispatcher().cancelAll();
        }
        WaitDialog.dismiss();
        ReflectionHelpers.<List<?>>getField(EventBus.getDefault(), "subscribers").clear();
        ActivityManager.getInstance().exit();
        ActivityManager.getInstance2().exit2();
        for (Class<?> c : new Class<?>[]{ActivityStackManager.class, DataBaseHelper.class, NotificationUtils.class,
                V5ClientAgent.class, V5ClientConfig.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(JVerificationInterface.class, "uiConfig", null);
        Glide.tearDown();
    }

    /**
     * Idles the main looper until the condition holds and the replies to the server calls then in flight have
     * been handled, or fails after 10 s.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                if (!repliesHandled(end)) {
                    throw new AssertionError("timed out waiting for the replies after " + what);
                }
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause();
        }
    }

    /** Idles the main looper until no server call of the app is in flight; false if some still are at the deadline. */
    private static boolean repliesHandled(long end) {
        while (true) {
            boolean quiet = inFlight(OkGo.getInstance().getOkHttpClient()) + inFlight(OkHttpUtils.getOkHttpClient()) == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && inFlight(OkGo.getInstance().getOkHttpClient()) + inFlight(OkHttpUtils.getOkHttpClient()) == 0) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pause();
        }
    }

    private static int inFlight(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's clock run on, e.g. through the splash delay. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("baiqiujie", 0);
    }

    protected JsonObject member(String phone) {
        return backend.store.first("members", m -> phone.equals(Store.s(m, "mobile")));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** How many files the app has saved in the shared Pictures directory. */
    protected static int picturesSaved() {
        String[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        return files == null ? 0 : files.length;
    }

    /** Signs in with the password through LoginActivity, which writes the session prefs; returns the member's id. */
    protected String signIn(String phone) {
        if (!signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "123456")) {
            throw new AssertionError("sign-in failed: " + toast());
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main page that a sign-in opens
        }
        return Store.s(member(phone), "id");
    }

    /** Signs out, then tries the phone and password on the login screen; false once it shows an error. */
    protected static boolean signIn(LoginActivity login, String phone, String password) {
        prefs().edit().clear().commit();
        ShadowToast.reset();
        type(login, R.id.login_edt1, phone);
        type(login, R.id.login_edt2, password);
        click(login, R.id.login_btn);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("sign-in", () -> BQJSPUtils.isLogin(login) || toast() != null);
        return BQJSPUtils.isLogin(login);
    }
}
