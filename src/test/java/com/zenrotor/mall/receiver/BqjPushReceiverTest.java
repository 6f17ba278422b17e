/*
 * Tests what BqjPushReceiver starts when a notification is opened. With no running tasks it must
 * start SplashActivity with NEW_TASK plus RESET_TASK_IF_NEEDED. After a task based on
 * SplashActivity is registered with the activity manager shadow, it must start MainPageActivity
 * with NEW_TASK alone. Both calls pass an empty NotificationMessage, so only the task list decides
 * the target.
 */
package com.zenrotor.mall.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.zenrotor.mall.AppTestBase;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.activity.SplashActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push: an opened notification starts the launcher when the app isn't running, else the main page. */
public class BqjPushReceiverTest extends AppTestBase {
    @Test
    public void openedNotificationStartsTheLauncherOrTheMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        // No task list has been set yet, so this call covers the case where the app has no running
        // task.
        new BqjPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared for equality, so any extra flag added by the receiver fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, SplashActivity.class);
        // A single running task whose base activity is SplashActivity is what the second case
        // treats as the app already running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        new BqjPushReceiver().onNotifyMessageOpened(app, new NotificationMessage());
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}
