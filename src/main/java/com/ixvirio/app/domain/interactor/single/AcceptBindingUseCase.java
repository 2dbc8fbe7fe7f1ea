/*
 * Accepts a binding by id: callers wrap the id in Params, and buildUseCaseObservable passes it to
 * BindingRepository.acceptBinding, whose LoveInfo observable becomes the use case result. The
 * thread executor and post-execution thread go to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class AcceptBindingUseCase extends NewUseCase<LoveInfo, AcceptBindingUseCase.Params> {

    private BindingRepository repository;

    @Inject
    public AcceptBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<LoveInfo> buildUseCaseObservable(Params params) {
        return repository.acceptBinding(params.id);
    }

    public static class Params {

        /**
         * A primitive long, so it is never null, and with no setter it stays as the constructor
         * set it.
         */
        private long id;

        public Params(long id) {
            this.id = id;
        }
    }
}
