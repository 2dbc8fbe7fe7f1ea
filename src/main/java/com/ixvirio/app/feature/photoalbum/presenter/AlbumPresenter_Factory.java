/*
 * Dagger factory for AlbumPresenter. get and provideInstance ask the repository provider for a
 * repository on every call and return a new presenter each time. create wraps a provider in a
 * factory, and newAlbumPresenter builds a presenter straight from a repository without any
 * provider.
 */
package com.ixvirio.app.feature.photoalbum.presenter;

import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumPresenter_Factory implements Factory<AlbumPresenter> {
  private final Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider;

  public AlbumPresenter_Factory(Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider) {
    this.photoAlbumRepositoryProvider = photoAlbumRepositoryProvider;
  }

  @Override
  public AlbumPresenter get() {
    return provideInstance(photoAlbumRepositoryProvider);
  }

  public static AlbumPresenter provideInstance(
      Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider) {
    return new AlbumPresenter(photoAlbumRepositoryProvider.get());
  }

  public static AlbumPresenter_Factory create(
      Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider) {
    return new AlbumPresenter_Factory(photoAlbumRepositoryProvider);
  }

  public static AlbumPresenter newAlbumPresenter(PhotoAlbumRepository photoAlbumRepository) {
    return new AlbumPresenter(photoAlbumRepository);
  }
}
