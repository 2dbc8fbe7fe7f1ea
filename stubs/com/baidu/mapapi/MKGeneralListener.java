package com.baidu.mapapi;

/** Stand-in for the old Baidu map SDK's state listener. */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
