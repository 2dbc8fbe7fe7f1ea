package com.baidu.mapapi;

import android.location.Location;

/** Stand-in for the old Baidu map SDK's location listener. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
