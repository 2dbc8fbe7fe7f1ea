/*
 * Dagger factory for UploadAvatarImageUseCase in which the repository provider comes first,
 * matching this use case's constructor order of repository, thread executor, then post-execution
 * thread. get delegates to provideInstance, which resolves all three providers on each call, while
 * newUploadAvatarImageUseCase accepts objects that are already built.
 */
package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAvatarImageUseCase_Factory implements Factory<UploadAvatarImageUseCase> {
    /**
     * Stored as a provider, so the repository is resolved on each get rather than when the factory
     * is made.
     */
    private final Provider<ImageRepository> imageRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UploadAvatarImageUseCase_Factory(
            Provider<ImageRepository> imageRepositoryProvider, 
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider) {  
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UploadAvatarImageUseCase get() {  
        return provideInstance(imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static UploadAvatarImageUseCase provideInstance(
            Provider<ImageRepository> imageRepositoryProvider, 
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Each of the three providers is queried once per call in this order, and the scoping of
        // their bindings decides whether repeated calls share objects.
        return new UploadAvatarImageUseCase(
                imageRepositoryProvider.get(), 
                threadExecutorProvider.get(), 
                postExecutionThreadProvider.get());
    }

    /**
     * Creating the factory resolves nothing, and dependencies are fetched only on get.
     */
    public static UploadAvatarImageUseCase_Factory create(
            Provider<ImageRepository> imageRepositoryProvider, 
            Provider<ThreadExecutor> threadExecutorProvider, 
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UploadAvatarImageUseCase_Factory(imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Takes concrete objects in repository-first order and skips the providers.
     */
    public static UploadAvatarImageUseCase newUploadAvatarImageUseCase(
            ImageRepository imageRepository, 
            ThreadExecutor threadExecutor, 
            PostExecutionThread postExecutionThread) {
        return new UploadAvatarImageUseCase(imageRepository, threadExecutor, postExecutionThread);
    }
}
