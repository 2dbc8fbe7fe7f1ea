package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Counts the forum's updates since the "last_ts" key's time.
 */
public class StreetForumUpdateCountUseCase extends UseCase {

    private final HomeStreetRepository mHomeStreetRepository;

    @Inject
    public StreetForumUpdateCountUseCase(HomeStreetRepository homeStreetRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeStreetRepository = homeStreetRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeStreetRepository.getForumUpdateCount(useCaseParams.getLong("last_ts"));
    }
}
