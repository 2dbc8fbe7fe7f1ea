package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies AlbumUploadUseCase through DiaryActivityModule's provideAlbumUploadUseCase.
 */
public final class DiaryActivityModule_ProvideAlbumUploadUseCaseFactory implements Factory<AlbumUploadUseCase> {
    private final DiaryActivityModule module;

    private final Provider<ImageRepository> imageRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DiaryActivityModule_ProvideAlbumUploadUseCaseFactory(
            DiaryActivityModule module, Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.imageRepositoryProvider = imageRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public AlbumUploadUseCase get() {
        return provideInstance(module, imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static AlbumUploadUseCase provideInstance(
            DiaryActivityModule module, Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideAlbumUploadUseCase(module, imageRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DiaryActivityModule_ProvideAlbumUploadUseCaseFactory create(
            DiaryActivityModule module, Provider<ImageRepository> imageRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DiaryActivityModule_ProvideAlbumUploadUseCaseFactory(module, imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static AlbumUploadUseCase proxyProvideAlbumUploadUseCase(
            DiaryActivityModule instance, ImageRepository imageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideAlbumUploadUseCase(imageRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
