/*
 * Receives callbacks from the JPush SDK and only logs them, except when a notification is opened.
 * Opening a notification brings the user into the app. If the process named by the hard-coded
 * package string is still alive, it starts MainPageActivity directly. Otherwise it asks the
 * package manager for that package's launch intent, so the app starts from its normal entry point.
 * The tag, alias, mobile-number and settings-check results are passed on to the superclass.
 */
package com.zenrotor.mall.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.utils.CommonUtils;
import com.orhanobut.logger.Logger;

public class BqjPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.d("[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.d("[onNotifyMessageOpened] " + message);
        // The same package string is used for this liveness check and for the launch intent in the
        // else branch, so both branches must agree on it.
        if (CommonUtils.isAppAlive(context, "com.example.baiqiujie.baiqiujie")) {
            Logger.d("BqjPushReceiver", "the app process is alive");
            Intent intent = new Intent(context, MainPageActivity.class);
            // A receiver context has no activity task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivities(new Intent[]{intent});

        } else {
            Logger.d("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.example.baiqiujie.baiqiujie");
            // Combining RESET_TASK_IF_NEEDED with NEW_TASK brings the app's task to the front the
            // way the launcher would, rather than resuming it in whatever state it was left.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.d("[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.d("[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is only logged here; this class does not store it.
        Logger.d("[onRegister] " + registrationId);
    }




    @Override
    public void onConnected(Context context, boolean isConnected) {
        Logger.d("[onConnected] " + isConnected);
    }



    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.d("[onCommandResult] " + cmdMessage);
    }

    /**
     * tag 增删查改的操作会在此方法中回调结果。
     *
     * @param context  上下文
     * @param jPushMessage    携带 tag/alias 操作结果和错误码
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 查询某个 tag 与当前用户的绑定状态的操作会在此方法中回调结果。
     *
     * @param context  上下文
     * @param jPushMessage  携带 tag 查询结果
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * alias 相关的操作（设置别名，删除别名）会在此方法中回调结果。
     *
     * @param context  上下文
     * @param jPushMessage  searchID等
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 设置手机号码的回调方法。
     *
     * @param context  上下文
     * @param jPushMessage  错误码
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 通知开关状态检查
     * @param context
     * @param isOn  是否开启通知
     * @param source    来源
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.d("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
