package com.dorrotro.lib.jsbridge;

import android.content.Context;
import android.util.SparseArray;

/**
 * A page's say over its internal bridge calls: true lets the call run; on false the hook answers
 * the callback itself.
 */
public interface JsBridgeApiHookInterface {
    boolean hook(Context context, JsBridgeApi api, String apiName, JsBridgeCallback callback,
                 SparseArray<Object> args);
}
