/*
 * Sends a reject request for one binding, identified by a long id, through BindingRepository and
 * emits a Boolean result. Threading comes from the NewUseCase base.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class RejectBindingUseCase
        extends NewUseCase<Boolean, RejectBindingUseCase.Params> {

    private BindingRepository repository;

    @Inject
    public RejectBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(RejectBindingUseCase.Params params) {
        // params must not be null. The id is passed through with no range check, so 0 or negative
        // ids go straight to the repository.
        return repository.rejectBinding(params.id);
    }

    public static class Params {

        /**
         * Fixed once set by the constructor, and read by the outer use case because Params is
         * nested.
         */
        private long id;

        public Params(long id) {
            this.id = id;
        }
    }
}
