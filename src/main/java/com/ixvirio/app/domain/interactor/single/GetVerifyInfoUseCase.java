/*
 * Fetches VerifyInfo from BindingRepository, choosing the source through a boolean carried in
 * Params. The NewUseCase base takes the threading parts, and this class only builds the
 * observable.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.VerifyInfo;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class GetVerifyInfoUseCase
        extends NewUseCase<VerifyInfo, GetVerifyInfoUseCase.Params> {

    private BindingRepository repository;

    @Inject
    public GetVerifyInfoUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<VerifyInfo> buildUseCaseObservable(Params params) {
        // params must not be null: its local field is read directly, so a null Params throws
        // NullPointerException here.
        return repository.getVerifyInfo(params.local);
    }

    public static class Params {

        /**
         * Set once in the constructor with no setter, so a different flag needs a new Params. The
         * outer class can read it because Params is nested.
         */
        private boolean local;

        public Params(boolean local) {
            this.local = local;
        }
    }
}
