package com.dorrotro.lib.jsbridge;

/**
 * Gets the answer of a JS bridge call (the script to run in the page).
 */
public interface JsBridgeCallback {
    void onResult(String result);
}
