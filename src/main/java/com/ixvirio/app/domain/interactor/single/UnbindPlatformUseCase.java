/*
 * Removes the binding for one platform, named by a String in Params, through BindingRepository and
 * emits a Boolean result. The NewUseCase base supplies the executor and the post-execution thread.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.BindingRepository;

import javax.inject.Inject;

import rx.Observable;

public class UnbindPlatformUseCase
        extends NewUseCase<Boolean, UnbindPlatformUseCase.Params> {

    private BindingRepository repository;

    @Inject
    public UnbindPlatformUseCase(BindingRepository repository, ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(UnbindPlatformUseCase.Params params) {
        // params must be non-null because its field is read directly. The platform string is not
        // checked, so null or empty values reach the repository unchanged.
        return repository.unbindPlatform(params.platform);
    }

    public static class Params {

        /**
         * Set only in the constructor, with no setter. The outer class reads it because Params is
         * nested.
         */
        private String platform;

        public Params(String platform) {
            this.platform = platform;
        }
    }
}
