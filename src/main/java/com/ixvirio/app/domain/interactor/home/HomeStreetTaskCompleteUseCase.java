package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import rx.Observable;

/**
 * Reports a task of the task center done; params: task_id and task_done (the action).
 */
public class HomeStreetTaskCompleteUseCase extends UseCase {

    private final HomeStreetRepository mHomeStreetRepository;

    public HomeStreetTaskCompleteUseCase(HomeStreetRepository homeStreetRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeStreetRepository = homeStreetRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeStreetRepository.completeTask(useCaseParams.getInt("task_id"), useCaseParams.getInt("task_done"));
    }
}
