/*
 * Dagger factory that creates CancelBindingUseCase from providers of the binding repository,
 * thread executor and post-execution thread. Construction and create only store the providers; get
 * passes them to provideInstance, which calls get on each and builds a new use case.
 * newCancelBindingUseCase constructs one from dependencies supplied directly, with no provider
 * involved.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CancelBindingUseCase_Factory implements Factory<CancelBindingUseCase> {
    private final Provider<BindingRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public CancelBindingUseCase_Factory(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public CancelBindingUseCase get() {
        // Routes through the static method so both entry points build the use case the same way.
        return provideInstance(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static CancelBindingUseCase provideInstance(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Provider values are taken in constructor order, repository first, and are fetched again
        // on every call, so sharing depends on provider scoping.
        return new CancelBindingUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Same as calling the constructor; providers are not read yet.
     */
    public static CancelBindingUseCase_Factory create(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new CancelBindingUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static CancelBindingUseCase newCancelBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new CancelBindingUseCase(repository, threadExecutor, postExecutionThread);
    }
}
