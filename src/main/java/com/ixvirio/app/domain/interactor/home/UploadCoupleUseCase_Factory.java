/*
 * Dagger factory for UploadCoupleUseCase, holding providers for the image repository, thread
 * executor and post-execution thread. get hands the stored providers to provideInstance, which
 * pulls one value from each and calls the use case constructor, so every get yields a new use case
 * unless a provider returns shared objects. create wraps the constructor, and
 * newUploadCoupleUseCase takes dependencies that are already built.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UploadCoupleUseCase_Factory implements Factory<UploadCoupleUseCase> {
    private final Provider<ImageRepository> imageRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UploadCoupleUseCase_Factory(Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UploadCoupleUseCase get() {
        return provideInstance(imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Provider arguments follow the constructor's order: repository first, then thread executor,
     * then post-execution thread.
     */
    public static UploadCoupleUseCase provideInstance(Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The protected UploadCoupleUseCase constructor is reachable here because this factory
        // shares its package.
        return new UploadCoupleUseCase(imageRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    /**
     * Providers are only stored here; none is called until get runs.
     */
    public static UploadCoupleUseCase_Factory create(Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UploadCoupleUseCase_Factory(imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static UploadCoupleUseCase newUploadCoupleUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new UploadCoupleUseCase(imageRepository, threadExecutor, postExecutionThread);
    }
}
