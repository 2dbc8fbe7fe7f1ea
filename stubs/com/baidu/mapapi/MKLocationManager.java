package com.baidu.mapapi;

/** Stand-in for the old Baidu map SDK's location manager. No location service runs here, so no update comes. */
public class MKLocationManager {
    public void setLocationCoordinateType(int type) {
    }

    public void setNotifyInternal(int max, int min) {
    }

    public void requestLocationUpdates(LocationListener listener) {
    }

    public void removeUpdates(LocationListener listener) {
    }
}
