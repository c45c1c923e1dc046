package com.lanlatix.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first; BaseActivity adds and removes each one.
 */
public class ActivityTaskManager {

    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityTaskManager getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every screen of that class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so a screen that removes itself from the list while finishing
        // cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /** Closes every screen opened after the newest one of that class. */
    public void goBackTo(Class<?> cls) {
        // Matches the exact class, not subclasses. With no screen of that class open, every screen
        // is finished.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != cls; i--) {
            activities.get(i).finish();
        }
    }

    /** Closes every screen above the first one, the main screen. */
    public void goBackToHome() {
        // Stops above index 0, so the oldest screen stays open. An empty or one-screen list does
        // nothing.
        for (int i = activities.size() - 1; i > 0; i--) {
            activities.get(i).finish();
        }
    }
}
