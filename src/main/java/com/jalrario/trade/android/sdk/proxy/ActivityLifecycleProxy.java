package com.jalrario.trade.android.sdk.proxy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.cron.JuJobManager;

/** Watches the app's activities: when the app comes back to the foreground, the SDK's jobs run again. */
public class ActivityLifecycleProxy implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private int started;

    public ActivityLifecycleProxy(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && JuTradeSDK.getAppSettings() != null) {
            JuJobManager.getInstance().update(application);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
