package com.ixvirio.app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The stack of the app's open activities, oldest first. The stack is shared by every instance,
 * so any AppManager that the graph hands out sees the same activities.
 */
public class AppManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    @Inject
    public AppManager() {
    }

    /**
     * Puts an activity on top of the stack (when it is created).
     */
    public void addActivity(Activity activity) {
        synchronized (sActivities) {
            sActivities.remove(activity);
            sActivities.add(activity);
        }
    }

    /**
     * Takes an activity off the stack (when it is destroyed).
     */
    public void removeActivity(Activity activity) {
        synchronized (sActivities) {
            sActivities.remove(activity);
        }
    }

    public int activityCount() {
        synchronized (sActivities) {
            return sActivities.size();
        }
    }

    public int getActivityCount() {
        return activityCount();
    }

    /**
     * The activity on top of the stack, or null when none is open.
     */
    public Activity currentActivity() {
        synchronized (sActivities) {
            return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
        }
    }

    /**
     * The topmost open activity of the class, or null.
     */
    public Activity getActivity(Class<?> clazz) {
        synchronized (sActivities) {
            for (int i = sActivities.size() - 1; i >= 0; i--) {
                if (sActivities.get(i).getClass().equals(clazz)) {
                    return sActivities.get(i);
                }
            }
            return null;
        }
    }

    public boolean existsActivity(Class<?> clazz) {
        return getActivity(clazz) != null;
    }

    /**
     * Whether an activity of the class of that name is open.
     */
    public boolean existsActivity(String className) {
        synchronized (sActivities) {
            for (Activity activity : sActivities) {
                if (activity.getClass().getName().equals(className)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<?> clazz) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(clazz)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every open activity but those of the class.
     */
    public void finishOtherActivities(Class<?> clazz) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(clazz)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every open activity but this one.
     */
    public void finishOtherActivities(Activity keep) {
        for (Activity activity : snapshot()) {
            if (activity != keep) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot()) {
            finish(activity);
        }
    }

    private static List<Activity> snapshot() {
        synchronized (sActivities) {
            return new ArrayList<>(sActivities);
        }
    }

    private static void finish(Activity activity) {
        synchronized (sActivities) {
            sActivities.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
