package com.ixvirio.app.sdk.baidu;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * The app's one location client: listeners registered here are told each located position (see
 * BDLocationDataListener, which asks once more after a first failure and then unregisters itself).
 */
public class LocationService {
    private static volatile LocationService sInstance;
    private final LocationClient mClient;

    private LocationService(Context context) {
        mClient = new LocationClient(context.getApplicationContext());
    }

    public static LocationService getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationService.class) {
                if (sInstance == null) {
                    sInstance = new LocationService(context);
                }
            }
        }
        return sInstance;
    }

    public LocationService registerListener(BDLocationDataListener listener) {
        listener.setLocationService(this);
        mClient.registerLocationListener(listener);
        return this;
    }

    public void unregisterListener(BDLocationDataListener listener) {
        mClient.unRegisterLocationListener(listener);
    }

    /** Starts the client and asks it for a fix. */
    public void start() {
        mClient.start();
        mClient.requestLocation();
    }

    /** Stops and starts the client, so that it locates again. */
    public void restart() {
        mClient.stop();
        start();
    }
}
