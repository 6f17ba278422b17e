/*
 * Drives the main page activity under Robolectric through one member's session. The member starts
 * signed out, opens the login screen from a gated tab, signs in and returns to a new main page.
 * The helpers find tabs by position inside the bottom bar and read the shown fragment from the
 * fragment manager. Tab switches are checked through that fragment and through whether any
 * activity was started. Backend state is read from the in-memory store, for example the member's
 * diary-read time.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import backend.Store;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.zenrotor.mall.AppTestBase;
import com.zenrotor.mall.module.main.fragment.IPDiaryFragment;
import com.zenrotor.mall.module.main.fragment.MallPageFragment;
import com.zenrotor.mall.module.main.fragment.MeFragment;
import com.zenrotor.mall.module.main.fragment.ShoppingCartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

/** The main page's five tabs, the sign-in gate on Cart and Me, the IP-diary unread dot, tab switches by event. */
public class MainPageTest extends AppTestBase {
    /** ButterKnife drops clicks while an earlier test's click debounce is still pending. */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test seeds sign-in keys into this file before the activity is built, then checks which
     * keys survive the login gate.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("baiqiujie", 0);

    /**
     * The tab views sit in the second child of the enb_main layout, so position indexes that inner
     * bar directly; the test uses positions 1 to 4.
     */
    private static View tab(MainPageActivity main, int position) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.enb_main)).getChildAt(1);
        return bar.getChildAt(position);
    }

    /**
     * Tab 2 is the diary tab; the second child of its first child is the unread dot, and only
     * VISIBLE counts as shown.
     */
    private static boolean dotShown(MainPageActivity main) {
        return ((ViewGroup) ((ViewGroup) tab(main, 2)).getChildAt(0)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Fragments from other packages are skipped, so only the app's tab fragments count; the first
     * one that is added and not hidden wins, and null means no tab fragment is showing.
     */
    private static Class<?> shownTab(MainPageActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getClass().getPackage() == MeFragment.class.getPackage()) {
                return f.getClass();
            }
        }
        return null;
    }

    /**
     * The 300 ms idle lets the tab switch run before checking; peek rather than get leaves the
     * started-activity queue untouched, so a started activity fails the check without being
     * consumed.
     */
    private MainPageActivity tapAndStay(MainPageActivity main, int position, Class<?> shown) {
        tab(main, position).performClick();
        idleFor(300);
        assertEquals(shown, shownTab(main));
        assertNull(shadowOf(app).peekNextStartedActivity());
        return main;
    }

    @Test
    public void tabsGateCartAndMeAndClearTheDiaryDot() {
        // With these two keys set, tapping Me opens the login screen; afterwards only sfno1 is
        // left in the file, so staffid must have been removed.
        prefs.edit().putString("sfno1", "true").putString("staffid", "9999").commit();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Building the activity fires a permission request with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // Consumes the activity the main page starts on launch, so the later peeks in tapAndStay
        // see only starts caused by tab taps.
        shadowOf(app).getNextStartedActivity();
        tapAndStay(main, 1, MallPageFragment.class);
        tapAndStay(main, 2, IPDiaryFragment.class);
        tab(main, 4).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(1, prefs.getAll().size());
        assertTrue(prefs.contains("sfno1"));

        type(login, R.id.login_edt1, "13800000001");
        type(login, R.id.login_edt2, "123456");
        click(login, R.id.login_btn);
        // Login talks to the backend asynchronously, so the test polls until a started activity
        // shows up instead of following right away.
        waitUntil("signed in", () -> shadowOf(app).peekNextStartedActivity() != null);
        MainPageActivity signedIn = follow(login, MainPageActivity.class);
        // The new main page starts its own launch activity too; discarding it keeps the peeks in
        // tapAndStay accurate.
        shadowOf(app).getNextStartedActivity();
        waitUntil("the unread dot", () -> dotShown(signedIn));
        tab(signedIn, 2).performClick();
        waitUntil("the dot cleared", () -> !dotShown(signedIn));
        assertEquals(IPDiaryFragment.class, shownTab(signedIn));
        // Opening the diary tab records a read time on the member's record, looked up by mobile
        // number; a value above zero means it was stored.
        assertTrue(Store.d(backend.store.first("members", m -> "13800000001".equals(Store.s(m, "mobile"))), "diaryReadAt") > 0);
        tapAndStay(signedIn, 3, ShoppingCartFragment.class);
        tapAndStay(signedIn, 4, MeFragment.class);

        // An Event_Easy(1) posted on the "my_tag" topic switches the page to the mall tab without
        // restarting or finishing it.
        EventBus.getDefault().post(new Event_Easy(1), "my_tag");
        idleFor(300);
        assertEquals(MallPageFragment.class, shownTab(signedIn));
        assertFalse(signedIn.isFinishing());
    }
}
