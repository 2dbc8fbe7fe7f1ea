/*
 * Supplies the photo album repository to the dependency graph by wrapping the module's provider
 * method in a Dagger factory. A call to get() pulls a fresh data repository from the held
 * provider, passes it through the module method and rejects a null result. The static helpers let
 * callers either build the factory once with create() or run the module method directly with an
 * instance already in hand.
 */
package com.ixvirio.app.feature.photoalbum.internal.di.modules;

import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory implements Factory<PhotoAlbumRepository> {
    private final PhotoAlbumModules module;
    private final Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider;

    public PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory(PhotoAlbumModules module, Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider) {
        this.module = module;
        this.photoAlbumDataRepositoryProvider = photoAlbumDataRepositoryProvider;
    }

    @Override
    public PhotoAlbumRepository get() {
        return provideInstance(module, photoAlbumDataRepositoryProvider);
    }

    /**
     * Each call asks the provider again, so whether the same repository comes back depends on that
     * provider's own scoping.
     */
    public static PhotoAlbumRepository provideInstance(PhotoAlbumModules module, Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider) {
        return proxyProvidePhotoAlbumRepository(module, photoAlbumDataRepositoryProvider.get());
    }

    public static PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory create(PhotoAlbumModules module, Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider) {
        return new PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory(module, photoAlbumDataRepositoryProvider);
    }

    /**
     * A null return from the module method fails here with the given message instead of leaking
     * null into dependants.
     */
    public static PhotoAlbumRepository proxyProvidePhotoAlbumRepository(PhotoAlbumModules instance, PhotoAlbumDataRepository repository) {
        return Preconditions.checkNotNull(instance.providePhotoAlbumRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
