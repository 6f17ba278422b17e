/*
 * Launches the app's splash screen. The first test follows a first run through the three-page
 * guide into the main page and checks the first-run flag saved in preferences; a second launch
 * then goes straight to the main page. The second test sets differing server versions, each of
 * which must raise a non-cancelable update dialog that holds the splash. It then removes the
 * network, so the check is skipped and the splash moves on.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.GuideActivity;
import com.zenrotor.mall.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's splash checks the version, then opens the guide on the first run and the main page later. */
public class LaunchTest extends AppTestBase {
    /** ButterKnife drops clicks while an earlier test's click debounce is still pending. */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        // Uses the package's own launch intent, so the splash starts as it would from the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** Lets the splash's clock run until it moves on. */
    private static void runSplash(SplashActivity splash) {
        // Each check first lets 200 ms of looper time pass, so the splash's timer keeps advancing
        // until the splash finishes.
        waitUntil("the splash moves on", () -> {
            idleFor(200);
            return splash.isFinishing();
        });
    }

    @Test
    public void firstRunShowsTheGuideThenLaterRunsOpenTheMainPage() {
        SplashActivity splash = launch();
        runSplash(splash);
        GuideActivity guide = follow(splash, GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        assertEquals(3, pages.getAdapter().getCount());
        // Moves to the last of the three pages and idles before pressing guide_btn.
        pages.setCurrentItem(2);
        idleFor(500);
        click(guide, R.id.guide_btn);
        follow(guide, MainPageActivity.class);
        assertTrue(guide.isFinishing());
        // The guide stores sfno1 as "true" in the baiqiujie preferences, and the second launch
        // below relies on it to skip the guide.
        assertEquals("true", app.getSharedPreferences("baiqiujie", 0).getString("sfno1", null));

        splash = launch();
        runSplash(splash);
        follow(splash, MainPageActivity.class);
    }

    /** Any version but "1.2.4", older or newer, shows the forced update and goes no further; offline the check is skipped. */
    @Test
    public void otherVersionsForceTheUpdateAndOfflineSkipsTheCheck() {
        for (String version : new String[]{"1.2.3", "1.3.0"}) {
            backend.store.settings.addProperty("version", version);
            SplashActivity splash = launch();
            waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Four seconds of looper time pass while the dialog shows, yet the splash must stay
            // open and start nothing.
            idleFor(4000);
            Dialog update = ShadowDialog.getLatestDialog();
            String message = ((TextView) update.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("请更新到最新版本 " + version));
            assertTrue(update.isShowing());
            assertFalse(shadowOf(update).isCancelable());
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(app).peekNextStartedActivity());
            // Dismissing it lets the next pass wait for a dialog that is newly showing instead of
            // matching this one.
            update.dismiss();
        }

        // With no active network, the splash moves on even though the version still differs. It
        // reaches the guide because no first run has been recorded in this test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        runSplash(splash);
        follow(splash, GuideActivity.class);
    }
}
