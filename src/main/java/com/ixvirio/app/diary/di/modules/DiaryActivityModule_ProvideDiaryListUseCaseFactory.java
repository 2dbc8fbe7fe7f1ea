package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies DiaryListUseCase through DiaryActivityModule's provideDiaryListUseCase.
 */
public final class DiaryActivityModule_ProvideDiaryListUseCaseFactory implements Factory<DiaryListUseCase> {
    private final DiaryActivityModule module;

    private final Provider<DiaryRepository> diaryRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DiaryActivityModule_ProvideDiaryListUseCaseFactory(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.diaryRepositoryProvider = diaryRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DiaryListUseCase get() {
        return provideInstance(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryListUseCase provideInstance(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideDiaryListUseCase(module, diaryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DiaryActivityModule_ProvideDiaryListUseCaseFactory create(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DiaryActivityModule_ProvideDiaryListUseCaseFactory(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryListUseCase proxyProvideDiaryListUseCase(
            DiaryActivityModule instance, DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideDiaryListUseCase(diaryRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
