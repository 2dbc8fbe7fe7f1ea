package com.facebook.react;

/** Stand-in for React Native's application interface: an application that holds a host. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
