package com.dorrotro.lib.react;

/**
 * Told when a new JS bundle is in place (its path) or its update failed.
 */
public interface ReactCodeUpdateListener {
    void onSuccess(String bundlePath);

    void onError(Throwable e);
}
