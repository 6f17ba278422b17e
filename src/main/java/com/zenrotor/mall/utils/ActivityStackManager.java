/*
 * Keeps a process-wide singleton list of open screens and finishes them by exact class or all at
 * once, optionally sparing the main page.
 */
package com.zenrotor.mall.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The open KBaseActivity screens, oldest first. Each screen adds itself on create and removes
 * itself on destroy.
 */
public class ActivityStackManager {

    /**
     * Matched by class name string, so the main page class is never referenced directly; renaming
     * that class means changing this string.
     */
    private static final String MAIN_PAGE = "com.zenrotor.mall.module.main.activity.MainPageActivity";

    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityStackManager getAppInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy keeps a removal during the loop from disturbing it; this method leaves
        // the entries for removeActivity to drop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // A null name never equals a class name, so every screen is finished and dropped.
        finishAll(null);
    }

    public void finishAllActivityExcludeMainPage() {
        finishAll(MAIN_PAGE);
    }

    private void finishAll(String keepClassName) {
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            // Every instance of the kept class survives, not just one.
            if (!activity.getClass().getName().equals(keepClassName)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
