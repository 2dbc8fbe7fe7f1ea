package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.ShareContent;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads what an invite to the binding shares. This use case takes no input.
 */
public class GetInviteShareContentUseCase extends NewUseCase<ShareContent, Object> {

    private BindingRepository repository;

    @Inject
    public GetInviteShareContentUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ShareContent> buildUseCaseObservable(Object params) {
        return repository.getInviteShareContent();
    }
}
