/*
 * Dagger factory producing GetApplyingBindingUseCase from providers of the binding repository,
 * thread executor and post-execution thread. The providers are kept from construction; each get
 * passes them to provideInstance, which resolves one value from each and calls the use case
 * constructor, giving a new instance per call unless a provider reuses objects.
 * newGetApplyingBindingUseCase builds one from dependencies passed in directly.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GetApplyingBindingUseCase_Factory implements Factory<GetApplyingBindingUseCase> {
    private final Provider<BindingRepository> repositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public GetApplyingBindingUseCase_Factory(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public GetApplyingBindingUseCase get() {
        // Goes through the static method so both construction paths match.
        return provideInstance(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static GetApplyingBindingUseCase provideInstance(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Resolution follows constructor order: repository, thread executor, post-execution
        // thread.
        return new GetApplyingBindingUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Equivalent to the constructor; the providers stay unread until get.
     */
    public static GetApplyingBindingUseCase_Factory create(Provider<BindingRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new GetApplyingBindingUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Skips providers entirely and uses the given objects.
     */
    public static GetApplyingBindingUseCase newGetApplyingBindingUseCase(BindingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new GetApplyingBindingUseCase(repository, threadExecutor, postExecutionThread);
    }
}
