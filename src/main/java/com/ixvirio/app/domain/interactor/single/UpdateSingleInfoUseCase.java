/*
 * Forwards a SingleInfo to SingleProfileRepository.updateSingleInfo and returns its
 * Observable<Boolean>. The SingleInfo is used directly as the use-case parameter, with no Params
 * wrapper.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import javax.inject.Inject;

import rx.Observable;

public class UpdateSingleInfoUseCase extends NewUseCase<Boolean, SingleInfo> {
    private final SingleProfileRepository mRepository;

    @Inject
    public UpdateSingleInfoUseCase(ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread,
                                      SingleProfileRepository repository) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(SingleInfo info) {
        // The argument is handed over as is, with no null check or copy here, so any validation
        // lies with the repository.
        return mRepository.updateSingleInfo(info);
    }
}
