package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.repository.BindingRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the applications to bind that wait for the user's answer. This use case takes no input.
 */
public class GetInviteListUseCase extends NewUseCase<List<BindingSpouse>, Object> {

    private BindingRepository repository;

    @Inject
    public GetInviteListUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<BindingSpouse>> buildUseCaseObservable(Object params) {
        return repository.getInviteList();
    }
}
