/*
 * Dagger factory for ApplyBindingUseCase. It keeps providers for the binding repository, thread
 * executor and post-execution thread; get passes them to provideInstance, which resolves each
 * provider and calls the use case constructor, giving a new instance per call. create is a static
 * alias for the constructor, and newApplyBindingUseCase builds from dependencies that are already
 * resolved.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplyBindingUseCase_Factory implements Factory<ApplyBindingUseCase> {
    private final Provider<BindingRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public ApplyBindingUseCase_Factory(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ApplyBindingUseCase get() {
        // Delegating keeps instance and static construction identical.
        return provideInstance(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static ApplyBindingUseCase provideInstance(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Resolution order is repository, thread executor, post-execution thread, the same order
        // the constructor takes them.
        return new ApplyBindingUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Stores providers only; nothing is resolved until get.
     */
    public static ApplyBindingUseCase_Factory create(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new ApplyBindingUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Takes no providers, so no Dagger lookup happens on this path.
     */
    public static ApplyBindingUseCase newApplyBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ApplyBindingUseCase(repository, threadExecutor, postExecutionThread);
    }
}
