package com.ixvirio.app.domain.interactor.account;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.account.AccountStatusInfo;
import com.ixvirio.app.domain.repository.AccountRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads the account's status (blocked or not, activity, love number, wealth grade) from the server.
 * This use case takes no input.
 */
public class SyncAccountStatusUseCase extends NewUseCase<AccountStatusInfo, Object> {

    private final AccountRepository repository;

    @Inject
    public SyncAccountStatusUseCase(AccountRepository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<AccountStatusInfo> buildUseCaseObservable(Object params) {
        return repository.syncAccountStatus();
    }
}
