/*
 * Releases the current binding through BindingRepository and emits a Boolean result. The
 * NewUseCase base takes the threading parts, and this class builds only the source.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class ReleaseBindingUseCase
        extends NewUseCase<Boolean, Object> {

    private BindingRepository repository;

    @Inject
    public ReleaseBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Object params) {
        // params is never read, so any object works as the argument. The repository call takes no
        // input.
        return repository.releaseBinding();
    }

}
