/*
 * Binds the photo album repository interface to its data-layer implementation, scoped per
 * activity, by returning the injected implementation unchanged so consumers depend only on the
 * interface.
 */
package com.ixvirio.app.feature.photoalbum.internal.di.modules;

import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoAlbumModules {
    @PerActivity
    @Provides
    PhotoAlbumRepository providePhotoAlbumRepository(PhotoAlbumDataRepository repository) {
        return repository;
    }
}
