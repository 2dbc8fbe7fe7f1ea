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

    public static Application getApp() {
        if (sApplication == null) {
            init(currentApplication());
        }
        return sApplication;
    }

    static synchronized void init(Application app) {
        if (sApplication != null || app == null) {
            return;
        }
        sApplication = app;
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

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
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
