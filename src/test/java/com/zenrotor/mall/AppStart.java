package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the mall server stand-in, then the launcher activity that the manifest names,
 * the clock run through the splash, and the screen shown then written to target/start.png.
 * Run alone with {@code mvn test -Dtest=AppStart}; it is not one of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity shown = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started: " + shown.getClass().getName());
        for (int i = 0; i < 200 && !shown.isFinishing(); i++) {
            idleFor(100);
            Thread.sleep(20);
        }
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            shown = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idleFor(1000);
        }
        System.out.println("showing: " + shown.getClass().getName());
        write(shown, "target/start.png");
    }

    /**
     * One screen of the app as a member sees it:
     * {@code mvn test -Dtest=AppStart#screen -Dscreen=<activity class> [-Dmember=<seed phone>]} writes target/screen.png
     * (or the file that {@code -Dshot} names).
     */
    @Test
    public void screen() throws Exception {
        if (System.getProperty("screen") == null) {
            return;
        }
        if (System.getProperty("member") != null) {
            signIn(System.getProperty("member"));
        }
        Activity shown = Robolectric.buildActivity(Class.forName(System.getProperty("screen")).asSubclass(Activity.class))
                .setup().get();
        idleFor(1000);
        waitUntil("the screen's replies", () -> true);
        write(shown, System.getProperty("shot", "target/screen.png"));
    }

    private static void write(Activity shown, String file) throws Exception {
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }
}
