package com.facebook.react.modules.core;

/** Stand-in for React Native's hook back to the activity's own back handling. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
