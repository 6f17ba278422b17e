/*
 * Lazily creates one process-wide instance holding the application context and the
 * NotificationManager; on Android O and later its constructor also registers the channel that
 * every builder from getNotification posts to. Callers take a builder, adjust it, for example with
 * upload progress, and pass it to notify with an id. Posting again with the same id updates that
 * notification, and setOnlyAlertOnce keeps those updates from alerting again.
 */
package com.zenrotor.mall.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Status-bar notifications of the app on one channel, e.g. the progress of a video upload.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "bqj_default";
    private static NotificationUtils instance;
    private final Context context;
    private final NotificationManager manager;

    private NotificationUtils(Context context) {
        // Only the application context is kept, so the singleton never holds the activity that
        // first called getInstance.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, a notification posted to a channel that doesn't exist is not shown.
            // Creating a channel whose id already exists does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static synchronized NotificationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationUtils(context);
        }
        return instance;
    }

    public boolean checkNotificationEnable() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page where the user can allow the app's notifications.
     */
    public void openNotificationSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public NotificationCompat.Builder getNotification(String title, String content) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true);
    }

    public void notify(int id, NotificationCompat.Builder builder) {
        manager.notify(id, builder.build());
    }
}
