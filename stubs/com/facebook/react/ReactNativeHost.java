package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Stand-in for React Native's host. React Native's JavaScript engine is not run here: the host
 * keeps its settings and never starts an instance.
 */
public abstract class ReactNativeHost {
    protected ReactNativeHost(Application application) {
    }

    protected abstract List<ReactPackage> getPackages();

    public abstract boolean getUseDeveloperSupport();

    protected String getJSBundleFile() {
        return null;
    }

    public boolean hasInstance() {
        return false;
    }

    /** No instance is made, as the JavaScript engine is not run: null. */
    public ReactInstanceManager getReactInstanceManager() {
        return null;
    }
}
