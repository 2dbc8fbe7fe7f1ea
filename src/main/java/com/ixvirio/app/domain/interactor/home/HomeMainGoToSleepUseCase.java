package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import rx.Observable;

/**
 * Tells the lover that the user goes to sleep.
 */
public class HomeMainGoToSleepUseCase extends UseCase {

    private final HomeMainRepository mHomeMainRepository;

    public HomeMainGoToSleepUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeMainRepository = homeMainRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeMainRepository.goToSleep();
    }
}
