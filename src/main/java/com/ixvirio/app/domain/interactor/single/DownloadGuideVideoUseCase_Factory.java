/*
 * Dagger factory for DownloadGuideVideoUseCase, storing providers for the binding repository,
 * thread executor and post-execution thread. Each get forwards them to provideInstance, which
 * resolves every provider and calls the use case constructor, so a new instance results per call
 * unless providers share objects. create wraps the constructor, and newDownloadGuideVideoUseCase
 * builds from already resolved dependencies.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DownloadGuideVideoUseCase_Factory implements Factory<DownloadGuideVideoUseCase> {
    private final Provider<BindingRepository> bindingRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DownloadGuideVideoUseCase_Factory(Provider<BindingRepository> bindingRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.bindingRepositoryProvider = bindingRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DownloadGuideVideoUseCase get() {
        // Delegates to the static method so instance and static construction stay identical.
        return provideInstance(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DownloadGuideVideoUseCase provideInstance(Provider<BindingRepository> bindingRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Providers resolve in constructor order: binding repository, thread executor,
        // post-execution thread.
        return new DownloadGuideVideoUseCase(bindingRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Only stores the providers; none is called until get runs.
     */
    public static DownloadGuideVideoUseCase_Factory create(Provider<BindingRepository> bindingRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DownloadGuideVideoUseCase_Factory(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Takes ready dependencies, so no provider lookup happens on this path.
     */
    public static DownloadGuideVideoUseCase newDownloadGuideVideoUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new DownloadGuideVideoUseCase(repository, threadExecutor, postExecutionThread);
    }
}
