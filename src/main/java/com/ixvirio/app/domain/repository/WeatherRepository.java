package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.loveTrack.WeatherData;

import rx.Observable;

/**
 * The weather where the couple are.
 */
public interface WeatherRepository {

    Observable<WeatherData> getCurrentWeatherFromRemote(double longitude, double latitude, String cityName, String cityCode, String adCode);

    Observable<WeatherData> getCurrentWeatherFromCache();

    void saveWeather(WeatherData weatherDataList);
}
