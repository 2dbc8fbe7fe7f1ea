/*
 * Dagger members injector that fills the repository field of an ImageViewPager. injectMembers asks
 * the provider for a value on each call and passes it to the static setter, which assigns the
 * field directly, so that field cannot be private.
 */
package com.ixvirio.app.classes.common.image.imagePreview;

import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewPager_MembersInjector implements MembersInjector<ImageViewPager> {
  private final Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider;

  public ImageViewPager_MembersInjector(Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    this.mPhotoAlbumRepositoryProvider = mPhotoAlbumRepositoryProvider;
  }

  public static MembersInjector<ImageViewPager> create(Provider<PhotoAlbumRepository> mPhotoAlbumRepositoryProvider) {
    return new ImageViewPager_MembersInjector(mPhotoAlbumRepositoryProvider);
  }

  @Override
  public void injectMembers(ImageViewPager instance) {
    injectMPhotoAlbumRepository(instance, mPhotoAlbumRepositoryProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument leaves the field null.
   */
  public static void injectMPhotoAlbumRepository(ImageViewPager instance,
      PhotoAlbumRepository mPhotoAlbumRepository) {
    instance.mPhotoAlbumRepository = mPhotoAlbumRepository;
  }
}
