package com.ixvirio.app.domain.interactor.account;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.AccountRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Signs the account out on the server; completes (with no value) or fails. This use case takes no
 * input.
 */
public class LogoutUseCase extends NewUseCase<Void, Object> {

    private final AccountRepository repository;

    @Inject
    public LogoutUseCase(AccountRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Object params) {
        return repository.logout().toObservable();
    }
}
