/*
 * Dagger factory producing AcceptBindingUseCase from providers of the binding repository, thread
 * executor and post-execution thread. The providers are stored once at construction; each get
 * forwards them to provideInstance, which reads one value from every provider and constructs a new
 * use case. The static newAcceptBindingUseCase builds one directly from supplied dependencies
 * without any provider.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AcceptBindingUseCase_Factory implements Factory<AcceptBindingUseCase> {
    private final Provider<BindingRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public AcceptBindingUseCase_Factory(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public AcceptBindingUseCase get() {
        // Goes through the static method so both construction paths behave identically.
        return provideInstance(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static AcceptBindingUseCase provideInstance(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Every provider's get runs on each call, so whether the repository and executors are
        // shared depends on how those providers are scoped.
        return new AcceptBindingUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Equivalent to the constructor; providers are not read until get.
     */
    public static AcceptBindingUseCase_Factory create(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new AcceptBindingUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static AcceptBindingUseCase newAcceptBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new AcceptBindingUseCase(repository, threadExecutor, postExecutionThread);
    }
}
