/*
 * Lets a host expose the ReactRootView it displays.
 */
package com.jalrario.trade.android.sdk.react;

import com.facebook.react.ReactRootView;

public interface InterfaceReactNativeRootView {
    ReactRootView getReactRootView();
}
