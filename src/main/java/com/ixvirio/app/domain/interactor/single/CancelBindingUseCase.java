/*
 * Cancels a binding identified by an invite code: Params carries the code, and
 * buildUseCaseObservable returns BindingRepository.cancelBinding for it, an observable of Boolean.
 * The executor and post-execution thread are only handed up to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class CancelBindingUseCase extends NewUseCase<Boolean, CancelBindingUseCase.Params> {

    private BindingRepository mRepository;

    @Inject
    public CancelBindingUseCase(BindingRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepository.cancelBinding(params.inviteCode);
    }

    public static class Params{
        /**
         * Passed to the repository as is, with no null or empty check in this class.
         */
        private String inviteCode;
        public Params(String inviteCode){
            this.inviteCode = inviteCode;
        }
    }
}
