package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies DiaryDeleteUseCase through DiaryActivityModule's provideDiaryDeleteUseCase.
 */
public final class DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory implements Factory<DiaryDeleteUseCase> {
    private final DiaryActivityModule module;

    private final Provider<DiaryRepository> diaryRepositoryProvider;

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        this.module = module;
        this.diaryRepositoryProvider = diaryRepositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public DiaryDeleteUseCase get() {
        return provideInstance(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryDeleteUseCase provideInstance(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return proxyProvideDiaryDeleteUseCase(module, diaryRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory create(
            DiaryActivityModule module, Provider<DiaryRepository> diaryRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory(module, diaryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    public static DiaryDeleteUseCase proxyProvideDiaryDeleteUseCase(
            DiaryActivityModule instance, DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return Preconditions.checkNotNull(
                instance.provideDiaryDeleteUseCase(diaryRepository, threadExecutor, postExecutionThread),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
