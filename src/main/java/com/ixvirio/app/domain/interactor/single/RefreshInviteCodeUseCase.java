/*
 * Requests a new InviteCode from BindingRepository, passing along a long interval taken from
 * Params. The NewUseCase base receives the executor and the post-execution thread, and this class
 * supplies only the observable.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.InviteCode;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class RefreshInviteCodeUseCase
        extends NewUseCase<InviteCode, RefreshInviteCodeUseCase.Params> {

    private BindingRepository repository;

    @Inject
    public RefreshInviteCodeUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<InviteCode> buildUseCaseObservable(Params params) {
        // params must be non-null since its field is read directly. The interval goes through
        // unchanged, so zero or negative values reach the repository as they are.
        return repository.refreshInviteCode(params.svrTimeInterval);
    }

    public static class Params {

        /**
         * Immutable after construction: there is no setter, and the nested outer class reads it
         * directly.
         */
        private long svrTimeInterval;

        public Params(long svrTimeInterval) {
            this.svrTimeInterval = svrTimeInterval;
        }
    }
}
