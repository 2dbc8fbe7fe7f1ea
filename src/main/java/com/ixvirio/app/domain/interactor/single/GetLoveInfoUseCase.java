/*
 * Loads the current LoveInfo from BindingRepository as an rx Observable. The NewUseCase base
 * receives the executor and the post-execution thread, and this class only supplies the source
 * observable.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetLoveInfoUseCase
        extends NewUseCase<LoveInfo, Object> {

    private BindingRepository repository;

    @Inject
    public GetLoveInfoUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<LoveInfo> buildUseCaseObservable(Object params) {
        // params is never read, so callers may pass any object here. Each build asks the
        // repository for a new observable.
        return repository.getLoveInfo();
    }

}
