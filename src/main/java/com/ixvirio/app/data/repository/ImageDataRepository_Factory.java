package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.image.ForumUploadApi;
import com.ixvirio.app.data.net.image.PrivacyUploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Its providers are held in the constructor's order: forum, privacy, mapper.
 * Swapping the two API providers would route uploads to the wrong target with no compile error.
 */
public final class ImageDataRepository_Factory implements Factory<ImageDataRepository> {
  private final Provider<ForumUploadApi> forumUploadApiProvider;

  private final Provider<PrivacyUploadApi> privacyUploadApiProvider;

  private final Provider<ImageResultDataMapper> imageResultDataMapperProvider;

  public ImageDataRepository_Factory(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    this.forumUploadApiProvider = forumUploadApiProvider;
    this.privacyUploadApiProvider = privacyUploadApiProvider;
    this.imageResultDataMapperProvider = imageResultDataMapperProvider;
  }

  @Override
  public ImageDataRepository get() {
    // Every get() resolves all three providers again and nothing is cached here. Singleton reuse
    // has to come from the component.
    return provideInstance(forumUploadApiProvider, privacyUploadApiProvider, imageResultDataMapperProvider);
  }

  public static ImageDataRepository provideInstance(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    return new ImageDataRepository(forumUploadApiProvider.get(), privacyUploadApiProvider.get(), imageResultDataMapperProvider.get());
  }

  public static ImageDataRepository_Factory create(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    return new ImageDataRepository_Factory(forumUploadApiProvider, privacyUploadApiProvider, imageResultDataMapperProvider);
  }

  /**
   * Builds the repository directly from instances, in the same forum, privacy, mapper order.
   */
  public static ImageDataRepository newImageDataRepository(ForumUploadApi forumUploadApi, PrivacyUploadApi privacyUploadApi,ImageResultDataMapper imageResultDataMapper) {
    return new ImageDataRepository(forumUploadApi, privacyUploadApi,imageResultDataMapper);
  }
}
