package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Asks whether the task center has a new task; also gives the task center's address.
 */
public class HomeStreetHasNewTaskUseCase extends UseCase {

    private final HomeStreetRepository mHomeStreetRepository;

    @Inject
    public HomeStreetHasNewTaskUseCase(HomeStreetRepository homeStreetRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeStreetRepository = homeStreetRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeStreetRepository.hasNewTask();
    }

    public String getTaskCenterUrl() {
        return mHomeStreetRepository.getTaskCenterUrl();
    }
}
