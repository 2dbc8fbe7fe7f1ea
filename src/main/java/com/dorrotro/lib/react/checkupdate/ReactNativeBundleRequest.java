package com.dorrotro.lib.react.checkupdate;

/**
 * How bundle updates are asked for: a forced check asks from the first version.
 */
public class ReactNativeBundleRequest {
    private final boolean forceUpdate;

    public ReactNativeBundleRequest(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
