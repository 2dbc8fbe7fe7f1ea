package com.facebook.react.bridge;

/** Stand-in for React Native's native module, named for JavaScript. */
public interface NativeModule {
    String getName();

    void initialize();
}
