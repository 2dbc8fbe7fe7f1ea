package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends the alarm (the wake-up call) to the lover.
 */
public class UserMainAlarmUseCase extends UseCase {

    private final HomeMainRepository mHomeMainRepository;

    @Inject
    public UserMainAlarmUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeMainRepository = homeMainRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeMainRepository.sendAlarm();
    }
}
