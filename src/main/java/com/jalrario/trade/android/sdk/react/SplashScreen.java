/*
 * Static helpers that show or hide a splash view on the UI thread, delegating to the activity
 * itself when it implements SplashViewHandler. Both methods post a Runnable and do the work later,
 * so they can be called from any thread. A null activity is ignored.
 */
package com.jalrario.trade.android.sdk.react;

import android.app.Activity;

import com.jalrario.trade.android.sdk.react.splash.SplashViewHandler;

import java.lang.ref.WeakReference;

public class SplashScreen {
    public static void show(Activity activity) {
        if (activity != null) {
            // Only a weak reference is captured in the posted Runnable, so a queued show or hide
            // does not keep the activity alive. If the activity has been collected or is finishing
            // when the Runnable runs, the call does nothing.
            final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = activityWeakReference.get();
                    if (activity != null && !activity.isFinishing() && activity instanceof SplashViewHandler) {
                        SplashViewHandler splashViewHandler = (SplashViewHandler) activity;
                        splashViewHandler.showSplashView();
                    }
                }
            });
        }
    }

    public static void hide(Activity activity) {
        if (activity != null) {
            final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity activity = activityWeakReference.get();
                    if (activity != null
                            && !activity.isFinishing()
                            && activity instanceof SplashViewHandler) {
                        SplashViewHandler splashViewHandler = (SplashViewHandler) activity;
                        splashViewHandler.hideSplashView();
                    }
                }
            });
        }
    }
}
