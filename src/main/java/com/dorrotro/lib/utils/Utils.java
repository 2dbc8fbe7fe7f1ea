package com.dorrotro.lib.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the running Application, found from the platform's current application on first use, and
 * follows its activities: their stack (top last) and whether the app is in the foreground, which it
 * tells the registered {@link OnAppStatusChangedListener}s.
 */
public final class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    static final Map<Object, OnAppStatusChangedListener> STATUS_LISTENERS = new LinkedHashMap<>();
    private static int sStartedCount;
    private static boolean sForeground;

    private Utils() {
    }

    /** The running Application (a new one, as in a new test, starts the following anew). */
    public static Application getApp() {
        Application current = currentApplication();
        if (current != null && current != sApplication) {
            init(current);
        }
        return sApplication;
    }

    static synchronized void init(Application app) {
        if (sApplication == app) {
            return;
        }
        sApplication = app;
        List<Activity> resumed = new ArrayList<>();
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
            ACTIVITIES.addAll(runningActivities(resumed));
        }
        sStartedCount = resumed.size();
        sForeground = !resumed.isEmpty();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setTop(activity);
                if (sStartedCount++ == 0 && !sForeground) {
                    sForeground = true;
                    for (OnAppStatusChangedListener listener : statusListeners()) {
                        listener.onForeground(false);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (sStartedCount > 0 && --sStartedCount == 0 && !activity.isChangingConfigurations()) {
                    sForeground = false;
                    for (OnAppStatusChangedListener listener : statusListeners()) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    static boolean isForeground() {
        return sForeground;
    }

    static List<OnAppStatusChangedListener> statusListeners() {
        synchronized (STATUS_LISTENERS) {
            return new ArrayList<>(STATUS_LISTENERS.values());
        }
    }

    private static void setTop(Activity activity) {
        synchronized (ACTIVITIES) {
            if (ACTIVITIES.isEmpty() || ACTIVITIES.getLast() != activity) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }
        }
    }

    /** The activities the platform already runs (those made before the first getApp), resumed last. */
    private static List<Activity> runningActivities(List<Activity> resumed) {
        List<Activity> paused = new ArrayList<>();
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            for (Object record : records.values()) {
                java.lang.reflect.Field activityField = record.getClass().getDeclaredField("activity");
                java.lang.reflect.Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing()) {
                    (pausedField.getBoolean(record) ? paused : resumed).add(activity);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // none found: activities are followed from their next lifecycle event
        }
        paused.addAll(resumed);
        return paused;
    }

    private static java.lang.reflect.Method sCurrentApplication;

    private static Application currentApplication() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** Told when the app's activities as a whole come to the foreground or leave it. */
    public interface OnAppStatusChangedListener {
        void onForeground(boolean fromActivityResult);

        void onBackground();
    }
}
