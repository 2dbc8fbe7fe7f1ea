package com.ixvirio.app.domain.interactor.loveTrack;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.WeatherRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * The last weather kept locally.
 */
public class GetWeatherCacheUseCase extends NewUseCase<WeatherData, Void> {

    private final WeatherRepository mWeatherRepository;

    @Inject
    public GetWeatherCacheUseCase(WeatherRepository weatherRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mWeatherRepository = weatherRepository;
    }

    @Override
    protected Observable<WeatherData> buildUseCaseObservable(Void params) {
        return mWeatherRepository.getCurrentWeatherFromCache();
    }
}
