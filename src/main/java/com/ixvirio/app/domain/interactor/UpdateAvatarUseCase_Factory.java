/*
 * Builds UpdateAvatarUseCase instances for Dagger by pulling a ThreadExecutor, a
 * PostExecutionThread and an ImageRepository from providers and passing them to the constructor.
 * get and provideInstance take that provider path, while newUpdateAvatarUseCase accepts ready
 * objects, so a caller holding concrete dependencies can skip the providers.
 */
package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAvatarUseCase_Factory implements Factory<UpdateAvatarUseCase> {
    /**
     * Providers are kept rather than values, so each get call resolves the dependencies again.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ImageRepository> imageRepositoryProvider;

    public UpdateAvatarUseCase_Factory(
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider, 
            Provider<ImageRepository> imageRepositoryProvider) {  
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
    }

    @Override
    public UpdateAvatarUseCase get() {  
        return provideInstance(threadExecutorProvider, postExecutionThreadProvider, imageRepositoryProvider);
    }

    public static UpdateAvatarUseCase provideInstance(
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider, 
            Provider<ImageRepository> imageRepositoryProvider) {
        // Each provider is asked once per call, in argument order, before the constructor runs,
        // and how those bindings are scoped decides whether the same objects come back.
        return new UpdateAvatarUseCase(
                threadExecutorProvider.get(), 
                postExecutionThreadProvider.get(), 
                imageRepositoryProvider.get());
    }

    /**
     * This only wraps the providers, and nothing is resolved until get is called.
     */
    public static UpdateAvatarUseCase_Factory create(
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider, 
            Provider<ImageRepository> imageRepositoryProvider) {
        return new UpdateAvatarUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, imageRepositoryProvider);
    }

    /**
     * Bypasses providers entirely, so the caller supplies the three objects in the constructor's
     * order.
     */
    public static UpdateAvatarUseCase newUpdateAvatarUseCase(
            ThreadExecutor threadExecutor, 
            PostExecutionThread postExecutionThread, 
            ImageRepository imageRepository) {
        return new UpdateAvatarUseCase(threadExecutor, postExecutionThread, imageRepository);
    }
}
