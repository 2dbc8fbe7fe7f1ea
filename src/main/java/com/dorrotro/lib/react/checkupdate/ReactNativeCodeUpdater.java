package com.dorrotro.lib.react.checkupdate;

import android.content.Context;

/**
 * The bundle updater whose checks follow its bundle request.
 */
public class ReactNativeCodeUpdater extends ReactCodeUpdater {

    private ReactNativeBundleRequest request;

    public ReactNativeCodeUpdater(Context context, CheckUpdateDataSource dataSource) {
        super(context, dataSource);
    }

    public void setReactNativeBundleRequest(ReactNativeBundleRequest request) {
        this.request = request;
    }

    public void checkUpdate() {
        checkUpdate(request != null && request.isForceUpdate());
    }
}
