/*
 * Supplies PhotoAlbumRepository instances to Dagger by delegating to DiaryActivityModule. get()
 * calls provideInstance, which takes a PhotoAlbumDataRepository from its provider, hands it to the
 * module's providePhotoAlbumRepository method and null-checks the result. Nothing is cached here,
 * so each get() call asks both the provider and the module again.
 */
package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory implements Factory<PhotoAlbumRepository> {
    private final DiaryActivityModule module;

    /**
     * Queried on every get() call, not when the factory is built.
     */
    private final Provider<PhotoAlbumDataRepository> dataRepositoryProvider;

    public DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory(
            DiaryActivityModule module, Provider<PhotoAlbumDataRepository> dataRepositoryProvider) {
        this.module = module;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public PhotoAlbumRepository get() {
        return provideInstance(module, dataRepositoryProvider);
    }

    public static PhotoAlbumRepository provideInstance(
            DiaryActivityModule module, Provider<PhotoAlbumDataRepository> dataRepositoryProvider) {
        return proxyProvidePhotoAlbumRepository(module, dataRepositoryProvider.get());
    }

    public static DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory create(
            DiaryActivityModule module, Provider<PhotoAlbumDataRepository> dataRepositoryProvider) {
        return new DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory(module, dataRepositoryProvider);
    }

    /**
     * Throws NullPointerException with the given message if the module method returns null; a
     * non-null result is returned as is.
     */
    public static PhotoAlbumRepository proxyProvidePhotoAlbumRepository(
            DiaryActivityModule instance, PhotoAlbumDataRepository dataRepository) {
        return Preconditions.checkNotNull(
                instance.providePhotoAlbumRepository(dataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
