/*
 * Builds ImageDataRepository from one provider per constructor parameter. create stores the
 * providers, get resolves them through provideInstance, and newImageDataRepository takes instances
 * already built. All three paths end in the same six-argument constructor, so a change to its
 * parameters must be repeated in each of them.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.image.AvatarUploadApi;
import com.ixvirio.app.data.net.image.CouplePhotoUploadApi;
import com.ixvirio.app.data.net.image.ForumUploadApi;
import com.ixvirio.app.data.net.image.PrivacyUploadApi;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Its providers are held in the constructor's order: forum, privacy, avatar,
 * couple photo, mapper, user repository.
 * Swapping the two API providers would route uploads to the wrong target with no compile error.
 */
public final class ImageDataRepository_Factory implements Factory<ImageDataRepository> {
  /**
   * Each provider is stored unresolved. Its get() runs only when this factory's get() builds a
   * repository.
   */
  private final Provider<ForumUploadApi> forumUploadApiProvider;

  private final Provider<PrivacyUploadApi> privacyUploadApiProvider;

  private final Provider<AvatarUploadApi> avatarUploadApiProvider;

  private final Provider<CouplePhotoUploadApi> couplePhotoUploadApiProvider;

  /**
   * The one mapper instance it yields is shared by all four upload paths of the repository built
   * from it.
   */
  private final Provider<ImageResultDataMapper> imageResultDataMapperProvider;

  /**
   * Resolved afresh on each build, like the other five, so the repository gets whatever user
   * repository the component binds at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ImageDataRepository_Factory(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<AvatarUploadApi> avatarUploadApiProvider,
      Provider<CouplePhotoUploadApi> couplePhotoUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Plain assignments; no provider is called during construction.
    this.forumUploadApiProvider = forumUploadApiProvider;
    this.privacyUploadApiProvider = privacyUploadApiProvider;
    this.avatarUploadApiProvider = avatarUploadApiProvider;
    this.couplePhotoUploadApiProvider = couplePhotoUploadApiProvider;
    this.imageResultDataMapperProvider = imageResultDataMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ImageDataRepository get() {
    // Every get() resolves all six providers again and nothing is cached here. Singleton reuse
    // has to come from the component.
    return provideInstance(forumUploadApiProvider, privacyUploadApiProvider, avatarUploadApiProvider, couplePhotoUploadApiProvider, imageResultDataMapperProvider, userRepositoryProvider);
  }

  /**
   * Resolves the providers in parameter order, because Java evaluates arguments left to right,
   * then calls the constructor. If any provider throws, no repository is built.
   */
  public static ImageDataRepository provideInstance(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<AvatarUploadApi> avatarUploadApiProvider,
      Provider<CouplePhotoUploadApi> couplePhotoUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ImageDataRepository(forumUploadApiProvider.get(), privacyUploadApiProvider.get(), avatarUploadApiProvider.get(), couplePhotoUploadApiProvider.get(), imageResultDataMapperProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry for the component. It only wraps the providers and resolves none of them.
   */
  public static ImageDataRepository_Factory create(
      Provider<ForumUploadApi> forumUploadApiProvider,
      Provider<PrivacyUploadApi> privacyUploadApiProvider,
      Provider<AvatarUploadApi> avatarUploadApiProvider,
      Provider<CouplePhotoUploadApi> couplePhotoUploadApiProvider,
      Provider<ImageResultDataMapper> imageResultDataMapperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ImageDataRepository_Factory(forumUploadApiProvider, privacyUploadApiProvider, avatarUploadApiProvider, couplePhotoUploadApiProvider, imageResultDataMapperProvider, userRepositoryProvider);
  }

  /**
   * Builds the repository directly from instances, in the same order.
   */
  public static ImageDataRepository newImageDataRepository(ForumUploadApi forumUploadApi, PrivacyUploadApi privacyUploadApi, AvatarUploadApi avatarUploadApi, CouplePhotoUploadApi couplePhotoUploadApi, ImageResultDataMapper imageResultDataMapper, UserRepository userRepository) {
    // No providers are involved, so callers must pass the instances in the constructor's order.
    return new ImageDataRepository(forumUploadApi, privacyUploadApi, avatarUploadApi, couplePhotoUploadApi, imageResultDataMapper, userRepository);
  }
}
