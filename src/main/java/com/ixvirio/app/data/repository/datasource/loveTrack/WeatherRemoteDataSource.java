/*
 * Fetches current weather from WeatherApi using the position, city name, city code and ad code. It
 * unwraps the response's data field and maps it to WeatherData with WeatherMapper.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.entity.mapper.loveTrack.WeatherMapper;
import com.ixvirio.app.data.net.loveTrack.WeatherApi;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.WeatherRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class WeatherRemoteDataSource implements WeatherRepository {

    /**
     * A package-private field set once by the injected constructor.
     */
    WeatherApi weatherApi;

    @Inject
    public WeatherRemoteDataSource(WeatherApi weatherApi) {
        this.weatherApi = weatherApi;
    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromRemote(double longitude, double latitude, String cityName, String cityCode, String adCode) {
        // Replaces the response wrapper with its data payload, then converts the Single to an
        // Observable so the mapper and callers work on an Observable.
        return weatherApi.getCurrentWeatherList(longitude, latitude, cityName, cityCode, adCode)
                .flatMap(entity -> Single.just(entity.getData()))
                .toObservable()
                .map(WeatherMapper::transform);
    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromCache() {
        return null;
    }

    @Override
    public void saveWeather(WeatherData weatherDataList) {

    }
}
