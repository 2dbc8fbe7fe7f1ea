/*
 * Dagger Factory that builds PhotoAlbumDataStoreFactory from four Providers. get() resolves each
 * provider at call time and constructs a fresh instance. The static helpers build either this
 * Factory from providers or the target factory directly from already-resolved values.
 */
package com.ixvirio.app.data.repository.datasource.photoalbum;

import android.content.Context;

import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAlbumDataStoreFactory_Factory implements Factory<PhotoAlbumDataStoreFactory> {
  private final Provider<Context> contextProvider;
  private final Provider<AlbumApi> albumApiProvider;
  private final Provider<FilesBatchUploadApi> filesBatchUploadApiProvider;
  private final Provider<AlbumEntityDataMapper> mapperProvider;

  public PhotoAlbumDataStoreFactory_Factory(Provider<Context> contextProvider, Provider<AlbumApi> albumApiProvider, Provider<FilesBatchUploadApi> filesBatchUploadApiProvider, Provider<AlbumEntityDataMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.albumApiProvider = albumApiProvider;
    this.filesBatchUploadApiProvider = filesBatchUploadApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PhotoAlbumDataStoreFactory get() {
    // Each call asks every provider again, so whether the dependencies are shared depends on how
    // the providers are scoped.
    return provideInstance(contextProvider, albumApiProvider, filesBatchUploadApiProvider, mapperProvider);
  }

  public static PhotoAlbumDataStoreFactory provideInstance(Provider<Context> contextProvider, Provider<AlbumApi> albumApiProvider, Provider<FilesBatchUploadApi> filesBatchUploadApiProvider, Provider<AlbumEntityDataMapper> mapperProvider) {
    // Arguments go in constructor order (context, album API, uploader, mapper); a null context
    // makes the constructor throw IllegalArgumentException.
    return new PhotoAlbumDataStoreFactory(contextProvider.get(), albumApiProvider.get(), filesBatchUploadApiProvider.get(), mapperProvider.get());
  }

  public static PhotoAlbumDataStoreFactory_Factory create(Provider<Context> contextProvider, Provider<AlbumApi> albumApiProvider, Provider<FilesBatchUploadApi> filesBatchUploadApiProvider, Provider<AlbumEntityDataMapper> mapperProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new PhotoAlbumDataStoreFactory_Factory(contextProvider, albumApiProvider, filesBatchUploadApiProvider, mapperProvider);
  }

  public static PhotoAlbumDataStoreFactory newPhotoAlbumDataStoreFactory(Context context, AlbumApi albumApi, FilesBatchUploadApi filesBatchUploadApi, AlbumEntityDataMapper albumEntityDataMapper) {
    // Skips the providers entirely and passes the resolved values straight to the constructor,
    // with the same null-context check.
    return new PhotoAlbumDataStoreFactory(context, albumApi, filesBatchUploadApi, albumEntityDataMapper);
  }
}
