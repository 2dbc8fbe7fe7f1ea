/*
 * Requests a pairing invite code from the binding repository. Callers wrap a long interval in
 * Params. buildUseCaseObservable unpacks that value into the repository call and returns its
 * InviteCode observable unchanged.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.InviteCode;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 获取配对码用例
 */

public class GetInviteCodeUseCase extends NewUseCase<InviteCode, GetInviteCodeUseCase.Params> {

    private BindingRepository mRepository;

    @Inject
    public GetInviteCodeUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<InviteCode> buildUseCaseObservable(GetInviteCodeUseCase.Params params) {
        // Params must not be null: reading svrTimeInterval from a null reference throws
        // NullPointerException before the repository is called.
        return mRepository.getInviteCode(params.svrTimeInterval);
    }

    /**
     * The field is private and has no setter, so it is fixed at construction; the enclosing use
     * case can still read it because Java opens private members of nested classes to the outer
     * class.
     */
    public static class Params {

        private long svrTimeInterval;

        public Params(long svrTimeInterval) {
            this.svrTimeInterval = svrTimeInterval;
        }
    }
}
