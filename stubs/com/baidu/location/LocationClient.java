package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's location client, a location service that is not run here: each request
 * reports a server error fix to the registered listeners, on the main thread.
 */
public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void requestLocation() {
        main.post(() -> {
            if (!started) {
                return;
            }
            BDLocation failed = new BDLocation(BDLocation.TypeServerError, "location is not available");
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(failed);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(abstractListeners)) {
                listener.onReceiveLocation(failed);
            }
        });
    }
}
