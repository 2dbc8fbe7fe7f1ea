/*
 * Exposes one promise-based method to JavaScript as JalrarioJsBridge, passing a protocol URI to
 * JsBridgeApiCenter. sendPromiseProtocol rejects at once without a live activity; otherwise it
 * moves to the UI thread and calls actionReact. actionReact tags the host's React root view with
 * the promise before dispatching, and resolves the promise itself only when the handler returns
 * non-empty data.
 */
package com.jalrario.trade.android.sdk.react.module;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalrario.trade.android.sdk.R;
import com.jalrario.trade.android.sdk.protocol.JsBridgeApiCenter;
import com.jalrario.trade.android.sdk.react.InterfaceReactNativeRootView;
import com.ixvirio.app.utils.log.LogUtil;

public class JuReactBridgeModule extends ReactContextBaseJavaModule {

    public JuReactBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "JalrarioJsBridge";
    }


    private void actionReact(Activity activity, String uri, Promise promise) {

        String data = null;

        LogUtil.d("actionReact activity = {} {}", activity, uri);

        // Only hosts implementing InterfaceReactNativeRootView can supply a root view; any other
        // activity gets a rejection.
        if (activity instanceof InterfaceReactNativeRootView) {
            LogUtil.d("actionReact activity = {} {}", activity, uri);
            try {
                View actionView = ((InterfaceReactNativeRootView) activity).getReactRootView();
                LogUtil.d("actionReact actionView = {} {}", actionView, uri);
                if (actionView != null) {
                    // The promise is stored on the view before the handler runs, so it is already
                    // attached while JsBridgeApiCenter handles the URI.
                    actionView.setTag(R.id.jutrade_action_tag_id, promise);
                    data = JsBridgeApiCenter.getInstance().actionReact(getCurrentActivity(), actionView, uri);
                } else {
                    promise.reject(new IllegalStateException("React root view is null"));
                }

                LogUtil.d("actionReact data = {} {}", data, uri);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
                e.printStackTrace();
                // Any exception from the root view lookup or the handler becomes a rejection
                // instead of escaping the UI-thread runnable.
                promise.reject(e);
            }
        } else {
            promise.reject(new IllegalStateException("Current activity is not a React root view host"));
        }

        // A null or empty result leaves the promise neither resolved nor rejected here.
        if (!TextUtils.isEmpty(data)) {
            promise.resolve(data);
        }
    }

    @ReactMethod
    public void sendPromiseProtocol(final String uri, final Promise promise) {

        LogUtil.d("uri = {}", uri);

        final Activity activity = getCurrentActivity();

        LogUtil.d("activity = {}", activity);

        // A finishing activity counts as missing and leads to a rejection.
        if (null != activity && !activity.isFinishing()) {

            // actionReact sets a tag on the root view, so it runs on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("actionReact activity = {}", activity);
                    actionReact(activity, uri, promise);
                }
            });
        } else {
            promise.reject(new IllegalStateException("No current activity"));
        }
    }
}
