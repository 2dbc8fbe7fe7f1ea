/*
 * Declares the callbacks a listener for couple-location events implements on the event bus; each
 * method is one event, and the ones with parameters carry its data, such as a position fix with
 * coordinates, speed and address parts.
 */
package com.ixvirio.app.presentation.couplelocation.view.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface CoupleLocationEvent extends IEvent {
    void onCoupleLocationUpdate();

    //更新情侣位置
    void onCoupleLocationUpdateSuccess(String distance, String locationType, String userId);

    void onUpdateHomePageAboutCoupleFragmentParams();

    void onAMapLocationEvent(double latitude, double longitude, float speed, String country, String province, String city, String district, String street);

    void onCoupleLocationPermissionUpdate();

    //恋人状态改变时
    void onLoverStatusChanged();

    //打开更新位置小组件
    void onJumpToCoupleLocationWidget();

    //更新地图 tab
    void onUpdateMapTab(boolean update);
}
