package com.dorrotro.lib.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the calls that pages make through the JS bridge: "xiaoenaisdk://PATH?..." goes to the API
 * class registered under PATH, a new instance for each call. An internal API runs only when the
 * hook of the calling page (added under the page's class name) lets it.
 */
public class JsBridgeCenter {

    public static final String SCHEME = "xiaoenaisdk://";
    private static final JsBridgeCenter INSTANCE = new JsBridgeCenter();

    private final Map<String, Class<? extends JsBridgeApi>> apis = new HashMap<>();
    private final Map<String, JsBridgeApiHookInterface> hooks = new HashMap<>();
    private WeakReference<Context> context = new WeakReference<>(null);

    public static JsBridgeCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void registerApi(String apiName, Class<? extends JsBridgeApi> api) {
        apis.put(apiName, api);
    }

    public synchronized void addApiHookInterface(String key, JsBridgeApiHookInterface hook) {
        hooks.put(key, hook);
    }

    /** The page now making calls, used when a call comes without one. */
    public void registeContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public boolean action(Context context, String message, JsBridgeCallback callback) {
        return action(context, message, callback, null);
    }

    /**
     * Runs the page's call, with the page's extras for the API; false when no API is registered
     * under its path or it wasn't taken.
     */
    public boolean action(Context context, String message, JsBridgeCallback callback, SparseArray<Object> extras) {
        if (message == null || !message.startsWith(SCHEME)) {
            return false;
        }
        String path = message.substring(SCHEME.length());
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Class<? extends JsBridgeApi> type;
        JsBridgeApiHookInterface hook;
        Context caller = context != null ? context : this.context.get();
        synchronized (this) {
            type = apis.get(path);
            hook = caller == null ? null : hooks.get(caller.getClass().getSimpleName());
        }
        if (type == null) {
            LogUtil.w("no js bridge api for {}", path);
            return false;
        }
        JsBridgeApi api;
        try {
            api = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            LogUtil.e(e, "can't make js bridge api {}", type);
            return false;
        }
        if (extras == null) {
            extras = new SparseArray<>();
        }
        if (api.isInternal() && (hook == null || !hook.hook(caller, api, path, callback, extras))) {
            return true;
        }
        return api.action(caller, message, callback, extras);
    }
}
