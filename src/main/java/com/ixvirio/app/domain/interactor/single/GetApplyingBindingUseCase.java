/*
 * Exposes BindingRepository.getApplyingBinding as a use case: the parameter type is Object, and
 * buildUseCaseObservable ignores it and returns the repository's observable of BindingSpouse. The
 * executor pair goes to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetApplyingBindingUseCase extends NewUseCase<BindingSpouse,Object> {

    private BindingRepository repository;

    @Inject
    public GetApplyingBindingUseCase(
            BindingRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Any argument, null included, gives the same repository call, because params is never read.
     */
    @Override
    protected Observable<BindingSpouse> buildUseCaseObservable(Object params) {
        return repository.getApplyingBinding();
    }
}
