/*
 * Builds PhotoAlbumDataRepository from its single store factory provider. This factory keeps no
 * instance, so each get() yields a new repository.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAlbumDataRepository_Factory implements Factory<PhotoAlbumDataRepository> {
  private final Provider<PhotoAlbumDataStoreFactory> factoryProvider;

  public PhotoAlbumDataRepository_Factory(Provider<PhotoAlbumDataStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PhotoAlbumDataRepository get() {
    return provideInstance(factoryProvider);
  }

  public static PhotoAlbumDataRepository provideInstance(
      Provider<PhotoAlbumDataStoreFactory> factoryProvider) {
    // The store factory is resolved at build time, not when this factory is created.
    return new PhotoAlbumDataRepository(factoryProvider.get());
  }

  public static PhotoAlbumDataRepository_Factory create(
      Provider<PhotoAlbumDataStoreFactory> factoryProvider) {
    return new PhotoAlbumDataRepository_Factory(factoryProvider);
  }

  public static PhotoAlbumDataRepository newPhotoAlbumDataRepository(
      PhotoAlbumDataStoreFactory photoAlbumDataStoreFactory) {
    // Bypasses providers for callers that already hold a store factory.
    return new PhotoAlbumDataRepository(photoAlbumDataStoreFactory);
  }
}
