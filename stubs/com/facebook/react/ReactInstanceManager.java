package com.facebook.react;

import android.app.Activity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * Stand-in for React Native's instance manager. The JavaScript engine is not run here, so no
 * context is ever created and the host's lifecycle changes nothing.
 */
public class ReactInstanceManager {

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler backHandler) {
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
    }

    public boolean hasStartedCreatingInitialContext() {
        return false;
    }

    public void onBackPressed() {
    }

    public void showDevOptionsDialog() {
    }
}
