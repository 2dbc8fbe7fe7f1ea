/*
 * Contract for the main home screen, adding to LoveTrackView the rendering of info and couple
 * data, weather and location for both partners, the alarm and sleep outcome callbacks, a share
 * dialog for a saved bitmap path, and a pair of methods to check and request location permission.
 */
package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;

public interface HomeMainView extends LoveTrackView {

    /**
     * 渲染页面基本数据信息
     */
    void renderInfo();

    /**
     * 获取情侣信息成功
     */
    void onGetCoupleInfo(HomeMainCoupleInfoModel homeMainCoupleInfoModel);

    /**
     * 发送闹钟成功 前端做动画
     */
    void onSendAlarmStart();

    /**
     * 闹醒成功前端操作
     */
    void onSendAlarmSuccess();

    /**
     * 闹醒错误状态
     */
    void onSendAlarmError();

    void sleepSuccess();

    void sleepError();

    void renderLoverWeatherAndLocation(WeatherData weatherData);

    void renderMyWeatherAndLocation(WeatherData weatherData);

    void showShareDialog(String shareBitmapPath);

    /**
     * Reports whether location permission is held; requestLocationPermission is its counterpart
     * for when it is not.
     */
    boolean checkLocationPermission();

    void requestLocationPermission();

    void updateMarkSumCount(int markSum,boolean isForum);
}
