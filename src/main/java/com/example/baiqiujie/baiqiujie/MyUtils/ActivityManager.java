package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two lists of open activities: the general one (getInstance, addActivity, exit) and the
 * order/pay flow one (getInstance2, addActivity2, exit2). Each exit finishes its list's activities.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> activities2 = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public static ActivityManager getInstance2() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addActivity2(Activity activity) {
        activities2.add(activity);
    }

    public void exit() {
        finishAll(activities);
    }

    public void exit2() {
        finishAll(activities2);
    }

    private void finishAll(List<Activity> list) {
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
