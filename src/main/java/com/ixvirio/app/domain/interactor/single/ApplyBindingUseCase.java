/*
 * Submits a binding application by invite code: the caller wraps the code in Params, and
 * buildUseCaseObservable hands it to BindingRepository.applyBinding, returning that observable of
 * BindingSpouse. The executor pair goes straight to the NewUseCase superclass.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class ApplyBindingUseCase extends NewUseCase<BindingSpouse, ApplyBindingUseCase.Params> {

    private BindingRepository mRepository;

    @Inject
    public ApplyBindingUseCase(
            BindingRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<BindingSpouse> buildUseCaseObservable(Params params) {
        return mRepository.applyBinding(params.inviteCode);
    }
    public static class Params{
        /**
         * Stored as given; a null or empty code is passed on to the repository without a check
         * here.
         */
        private String inviteCode;
        public Params(String inviteCode){
            this.inviteCode = inviteCode;
        }
    }
}
