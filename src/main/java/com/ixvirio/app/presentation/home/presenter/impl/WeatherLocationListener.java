/*
 * Turns location results into weather requests for the home presenter. A successful fix starts the
 * remote weather use case with the location's longitude, latitude and city. A failed fix shows a
 * location-failure dialog on the current activity and then loads cached weather. Both paths
 * deliver results through a new GetWeatherSubscriber, so the presenter's view renders them, and
 * the presenter field must be set before any callback arrives.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.baidu.location.BDLocation;
import com.ixvirio.app.classes.chat.messagelist.message.factory.LocationStatusMessageFactory;
import com.ixvirio.app.classes.common.AppManager;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase;
import com.ixvirio.app.sdk.baidu.BDLocationDataListener;

class WeatherLocationListener extends BDLocationDataListener {

    /**
     * Used for its package-private use case fields and as the outer instance for each new
     * GetWeatherSubscriber.
     */
    HomeMainPresenterImpl presenter;

    /**
     * Each fix starts a separate request with its own subscriber.
     */
    @Override
    public void onLocationSucceed(BDLocation locationData) {
        //  获取天气数据
        presenter.mGetWeatherRemoteUseCase.execute(presenter.new GetWeatherSubscriber(),
                GetWeatherRemoteUseCase.Params.create(
                        locationData.getLongitude(),
                        locationData.getLatitude(),
                        locationData.getCity()));
    }


    /**
     * The dialog is shown before the cache lookup, and the cached result renders through the same
     * subscriber type as a live result.
     */
    @Override
    public void onLocationFailed(int locType, String locTypeDescription) {
        //定位失败 提示去设置
        LocationStatusMessageFactory.alertFailLocateDialog(AppManager.getInstance().currentActivity());
        //从缓存拿上一次保存的天气数据
        presenter.mGetWeatherCacheUseCase.execute(presenter.new GetWeatherSubscriber());
    }
}
