package com.facebook.react.bridge;

import android.app.Activity;

/**
 * Stand-in for React Native's base of native modules that need the context. No JavaScript engine
 * runs here, so no activity is ever current.
 */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    protected final Activity getCurrentActivity() {
        return null;
    }

    @Override
    public void initialize() {
    }
}
