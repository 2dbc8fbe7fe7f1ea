/*
 * Wraps the home screen's app-marker query as a use case. The constructor passes the thread
 * executor and post-execution thread to the UseCase base and keeps the repository.
 * buildUseCaseObservable reads one boolean from the params, hands it to the repository, and
 * returns the repository's observable of BaseData lists unchanged.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 首页应用信息获取
 */
public class HomeMainAppsUseCase extends UseCase {

    private final HomeMainRepository mHomeMainRepository;

    @Inject
    protected HomeMainAppsUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mHomeMainRepository = homeMainRepository;
    }

    /**
     * @param useCaseParams 含 boolean 参数 force_return，默认 true
     * @return 首页应用信息获取
     */
    @Override
    protected Observable<List<BaseData>> buildUseCaseObservable(UseCaseParams useCaseParams) {
        // If the params hold no force_return entry, true is passed to getAppMarkers.
        return mHomeMainRepository.getAppMarkers(useCaseParams.getBoolean("force_return", true));
    }
}
