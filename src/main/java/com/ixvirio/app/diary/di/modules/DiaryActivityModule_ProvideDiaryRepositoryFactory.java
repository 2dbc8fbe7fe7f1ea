package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.data.repository.DiaryDataRepository;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that supplies DiaryRepository through DiaryActivityModule's provideDiaryRepository.
 */
public final class DiaryActivityModule_ProvideDiaryRepositoryFactory implements Factory<DiaryRepository> {
    private final DiaryActivityModule module;

    private final Provider<DiaryDataRepository> diaryDataRepositoryProvider;

    public DiaryActivityModule_ProvideDiaryRepositoryFactory(
            DiaryActivityModule module, Provider<DiaryDataRepository> diaryDataRepositoryProvider) {
        this.module = module;
        this.diaryDataRepositoryProvider = diaryDataRepositoryProvider;
    }

    @Override
    public DiaryRepository get() {
        return provideInstance(module, diaryDataRepositoryProvider);
    }

    public static DiaryRepository provideInstance(
            DiaryActivityModule module, Provider<DiaryDataRepository> diaryDataRepositoryProvider) {
        return proxyProvideDiaryRepository(module, diaryDataRepositoryProvider.get());
    }

    public static DiaryActivityModule_ProvideDiaryRepositoryFactory create(
            DiaryActivityModule module, Provider<DiaryDataRepository> diaryDataRepositoryProvider) {
        return new DiaryActivityModule_ProvideDiaryRepositoryFactory(module, diaryDataRepositoryProvider);
    }

    public static DiaryRepository proxyProvideDiaryRepository(
            DiaryActivityModule instance, DiaryDataRepository diaryDataRepository) {
        return Preconditions.checkNotNull(
                instance.provideDiaryRepository(diaryDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
