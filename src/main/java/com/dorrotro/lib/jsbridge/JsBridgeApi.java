package com.dorrotro.lib.jsbridge;

import android.content.Context;
import android.util.SparseArray;

/**
 * One call that a page can make through the JS bridge, under its path (apiName).
 */
public interface JsBridgeApi {

    String apiName();

    /** An internal call is for the app's own pages: the page's hook decides whether it runs. */
    default boolean isInternal() {
        return false;
    }

    /** Runs the call of the uri; true when it was taken (its answer goes to the callback). */
    boolean action(Context context, String uri, JsBridgeCallback callback, SparseArray<Object> extras);
}
