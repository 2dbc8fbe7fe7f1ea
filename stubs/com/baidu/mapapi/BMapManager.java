package com.baidu.mapapi;

import android.app.Application;

/** Stand-in for the old Baidu map SDK, a map and location service that is not run here: it does not start. */
public class BMapManager {
    private final MKLocationManager locationManager = new MKLocationManager();

    public BMapManager(Application application) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return false;
    }

    public MKLocationManager getLocationManager() {
        return locationManager;
    }

    public boolean start() {
        return false;
    }

    public boolean stop() {
        return true;
    }

    public void destroy() {
    }
}
