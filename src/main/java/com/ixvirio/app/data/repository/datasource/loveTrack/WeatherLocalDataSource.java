/*
 * Caches weather as JSON in the user's shared preferences under one fixed key. saveWeather
 * converts the data through WeatherMapper and serialises it with Gson, and
 * getCurrentWeatherFromCache parses that JSON back into WeatherData. The remote method completes
 * empty, so this source is only a cache.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.loveTrack.WeatherEntity;
import com.ixvirio.app.data.entity.mapper.loveTrack.WeatherMapper;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.WeatherRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.observables.SyncOnSubscribe;

public class WeatherLocalDataSource implements WeatherRepository {

    @Inject
    public WeatherLocalDataSource() {

    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromRemote(double longitude, double latitude, String cityName, String cityCode, String adCode) {
        return Observable.empty();
    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromCache() {
        // SyncOnSubscribe calls next once per request, and the state only counts those calls. Each
        // call ends with onCompleted or onError, so at most one item is emitted.
        return Observable.create(new SyncOnSubscribe<Integer, WeatherData>() {
            @Override
            protected Integer generateState() {
                return 0;
            }

            @Override
            protected Integer next(Integer state, final Observer<? super WeatherData> observer) {
                // This key must match the one saveWeather writes, or the cache read never finds
                // data.
                String weatherJson = SPTools.getUserSP().getString("home_love_track/v1/weather/get", null);

                LogUtil.d("getCurrentWeatherFromCache weatherJson:{}", weatherJson);
                // A missing entry raises an error instead of completing empty, so callers that
                // fall back to the cache see that error.
                if (weatherJson != null) {
                    try {
                        // A Gson parse failure or a mapper exception is turned into onError.
                        observer.onNext(WeatherMapper.transform(AppTools.getGson().fromJson(weatherJson, WeatherEntity.DataEntity.class)));
                        observer.onCompleted();
                    } catch (Exception ex) {
                        observer.onError(ex);
                    }
                } else
                    observer.onError(new Exception("weatherJson = null"));
                return state + 1;
            }
        });
    }

    @Override
    public void saveWeather(WeatherData weatherDataList) {
        // A null value is ignored, so the previously cached weather remains.
        if (weatherDataList != null)
            SPTools.getUserSP().put("home_love_track/v1/weather/get", AppTools.getGson().toJson(WeatherMapper.transform(weatherDataList)), true);
    }
}
