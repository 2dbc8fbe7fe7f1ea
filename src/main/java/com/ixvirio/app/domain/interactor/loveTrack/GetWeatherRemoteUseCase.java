package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.WeatherRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * The weather at a place, asked of the server.
 */
public class GetWeatherRemoteUseCase extends NewUseCase<WeatherData, GetWeatherRemoteUseCase.Params> {

    private final WeatherRepository mWeatherRepository;

    @Inject
    public GetWeatherRemoteUseCase(WeatherRepository weatherRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mWeatherRepository = weatherRepository;
    }

    @Override
    protected Observable<WeatherData> buildUseCaseObservable(Params params) {
        return mWeatherRepository.getCurrentWeatherFromRemote(params.longitude, params.latitude, params.cityName, params.cityCode, params.adCode);
    }

    public static final class Params {
        private final double longitude;
        private final double latitude;
        private final String cityName;
        private final String cityCode;
        private final String adCode;

        private Params(double longitude, double latitude, String cityName, String cityCode, String adCode) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.adCode = adCode;
        }

        public static Params create(double longitude, double latitude, String cityName) {
            return new Params(longitude, latitude, cityName, null, null);
        }

        public static Params create(double longitude, double latitude, String cityName, String cityCode, String adCode) {
            return new Params(longitude, latitude, cityName, cityCode, adCode);
        }
    }
}
