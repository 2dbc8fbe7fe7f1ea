/*
 * Sets the photo album repository on a PhotoAlbumPreviewManager under Dagger's MembersInjector
 * contract. The injector holds a Provider. Each injectMembers call asks that Provider for a
 * repository and passes it to the static helper, which writes the manager's mPhotoAlbumRepository
 * field directly.
 */
package com.ixvirio.app.feature.photoalbum.view.etc;

import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoAlbumPreviewManager_MembersInjector implements MembersInjector<PhotoAlbumPreviewManager> {
  private final Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider;

  public PhotoAlbumPreviewManager_MembersInjector(
      Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    this.mPhotoAlbumRepositoryProvider = mPhotoAlbumRepositoryProvider;
  }

  public static MembersInjector<PhotoAlbumPreviewManager> create(
      Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    return new PhotoAlbumPreviewManager_MembersInjector(mPhotoAlbumRepositoryProvider);
  }

  @Override
  public void injectMembers(PhotoAlbumPreviewManager instance) {
    injectMPhotoAlbumRepository(instance, mPhotoAlbumRepositoryProvider.get());
  }

  /**
   * Static, so a component can set the field with a repository it already has, without building an
   * injector instance.
   */
  public static void injectMPhotoAlbumRepository(PhotoAlbumPreviewManager instance,
      PhotoAlbumRepository mPhotoAlbumRepository) {
    instance.mPhotoAlbumRepository = mPhotoAlbumRepository;
  }
}
