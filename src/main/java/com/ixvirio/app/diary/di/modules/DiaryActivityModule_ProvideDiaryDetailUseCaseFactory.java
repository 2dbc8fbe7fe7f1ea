package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies DiaryDetailUseCase through DiaryActivityModule's provideDiaryDetailUseCase.
 */
public final class DiaryActivityModule_ProvideDiaryDetailUseCaseFactory implements Factory<DiaryDetailUseCase> {
    private final DiaryActivityModule module;

    private final Provider<DiaryRepository> diaryRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DiaryActivityModule_ProvideDiaryDetailUseCaseFactory(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.diaryRepositoryProvider = diaryRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DiaryDetailUseCase get() {
        return provideInstance(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryDetailUseCase provideInstance(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideDiaryDetailUseCase(module, diaryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DiaryActivityModule_ProvideDiaryDetailUseCaseFactory create(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DiaryActivityModule_ProvideDiaryDetailUseCaseFactory(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryDetailUseCase proxyProvideDiaryDetailUseCase(
            DiaryActivityModule instance, DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideDiaryDetailUseCase(diaryRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
