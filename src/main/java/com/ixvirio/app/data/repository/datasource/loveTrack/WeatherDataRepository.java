/*
 * Combines a remote and a local weather source. Current weather is fetched remotely and saved
 * locally, and the cached copy is served when the remote call yields nothing usable or fails.
 * Cache reads and saves go straight to the local source.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.WeatherRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 天气信息数据
 *
 */
public class WeatherDataRepository implements WeatherRepository {
    /**
     * Held as WeatherRepository, although the constructor receives the concrete local and remote
     * classes.
     */
    private WeatherRepository localWeatherDataSource;
    private WeatherRepository remoteWeatherDataSource;

    @Inject
    public WeatherDataRepository(WeatherLocalDataSource localWeather, WeatherRemoteDataSource remoteWeather) {
        this.localWeatherDataSource = localWeather;
        this.remoteWeatherDataSource = remoteWeather;
    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromRemote(double longitude, double latitude, String cityName, String cityCode, String adCode) {
        // Each remote item is saved before the null filter runs, and the local saveWeather ignores
        // null. If nothing passes the filter, switchIfEmpty reads the cache. Any remote error is
        // replaced by a cache read, and that read itself errors when nothing is cached.
        return remoteWeatherDataSource.getCurrentWeatherFromRemote(longitude, latitude, cityName, cityCode, adCode)
                .doOnNext(localWeatherDataSource::saveWeather)
                .filter(weatherDataList -> weatherDataList != null)
                .switchIfEmpty(localWeatherDataSource.getCurrentWeatherFromCache())
                .onErrorResumeNext(e -> localWeatherDataSource.getCurrentWeatherFromCache());
    }

    @Override
    public Observable<WeatherData> getCurrentWeatherFromCache() {
        return localWeatherDataSource.getCurrentWeatherFromCache();
    }

    @Override
    public void saveWeather(WeatherData weatherDataList) {

    }
}
