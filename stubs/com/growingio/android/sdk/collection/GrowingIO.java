package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/** Stand-in for GrowingIO analytics, a service that is not run here: what it is told is dropped. */
public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void setGeoLocation(double latitude, double longitude) {
    }

    public void setUserId(String userId) {
    }

    public void clearUserId() {
    }

    public void setPeopleVariable(String key, String value) {
    }

    public void setPeopleVariable(String key, Number value) {
    }

    public void setPeopleVariable(String key, Boolean value) {
    }

    public void setPageName(Fragment fragment, String pageName) {
    }

    public void ignoreFragment(Activity activity, Fragment fragment) {
    }
}
