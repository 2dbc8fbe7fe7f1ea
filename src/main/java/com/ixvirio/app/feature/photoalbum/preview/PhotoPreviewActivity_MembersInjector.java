/*
 * Sets the mPhotoAlbumRepository field of a PhotoPreviewActivity for Dagger. The provider given to
 * create or the constructor is kept, and each injectMembers call asks it for a repository and
 * passes that to the static setter, which writes the field directly.
 */
package com.ixvirio.app.feature.photoalbum.preview;

import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewActivity_MembersInjector implements MembersInjector<PhotoPreviewActivity> {
  private final Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider;

  public PhotoPreviewActivity_MembersInjector(
      Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    this.mPhotoAlbumRepositoryProvider = mPhotoAlbumRepositoryProvider;
  }

  public static MembersInjector<PhotoPreviewActivity> create(
      Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    return new PhotoPreviewActivity_MembersInjector(mPhotoAlbumRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivity instance) {
    // A fresh get() runs on every injection, so whether activities share one repository depends on
    // the provider's scope, not on this class.
    injectMPhotoAlbumRepository(instance, mPhotoAlbumRepositoryProvider.get());
  }

  public static void injectMPhotoAlbumRepository(PhotoPreviewActivity instance,
      PhotoAlbumRepository mPhotoAlbumRepository) {
    instance.mPhotoAlbumRepository = mPhotoAlbumRepository;
  }
}
