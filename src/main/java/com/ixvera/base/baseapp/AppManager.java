package com.ixvera.base.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities. Each activity adds itself when created and removes itself when
 * destroyed, so screens can be closed from anywhere.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        finishAllActivity(null);
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishAllActivity(Class<?> except) {
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            if (except == null || !activity.getClass().equals(except)) {
                finish(activity);
            }
        }
    }

    /**
     * Leaves the app: closes every screen, and unless it may stay in the background, ends the
     * process.
     */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            System.exit(0);
        }
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
