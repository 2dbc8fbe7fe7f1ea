/*
 * A smaller callback set for a "me" screen: couple info, level and points, the garden red point,
 * and alarm start, success and error with no flag. It also covers sleep results, weather, sharing
 * and task display.
 */
package com.ixvirio.app.presentation.home.view;

import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;

public interface NewHomeMeView extends LoadDataView {
    void onGetCoupleInfo(HomeMainCoupleInfoModel homeMainCoupleInfoModel);
    void setCoupleLevelData(MainCoupleLevelEntity mainCoupleLevelEntity);
    void setPointInfo(HomeCouplesPointModel homeCouplesPointModel);
    void showGardenRed(boolean show);
    void onSendAlarmSuccess();

    void onSendAlarmStart();

    void onSendAlarmError();

    void sleepSuccess();
    void sleepError();
    void onHomeGameClick(String url);
    void renderInfo();

    /**
     * Check this first, then call requestLocationPermission when it returns false.
     */
    boolean checkLocationPermission();

    void requestLocationPermission();

    void renderWeatherAndLocation(WeatherData weatherData);
    void showShareDialog(String url);
    void showTask();
}
