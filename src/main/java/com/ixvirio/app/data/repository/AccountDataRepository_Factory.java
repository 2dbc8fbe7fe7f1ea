/*
 * Provides AccountDataRepository to the injection graph. It pulls an AccountApi, an
 * UploadRegisterAvatarApi and an ImageResultDataMapper from their providers and passes them to the
 * constructor. No members injector is involved, because the repository receives everything through
 * its constructor.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper;
import com.ixvirio.app.data.net.account.AccountApi;
import com.ixvirio.app.data.net.account.UploadRegisterAvatarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataRepository_Factory
    implements Factory<AccountDataRepository> {
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<UploadRegisterAvatarApi> avatarApiProvider;

  private final Provider<ImageResultDataMapper> imageResultDataMapperProvider;

  /**
   * The asserts stop null providers only when JVM assertions are enabled. Otherwise a null
   * surfaces as a NullPointerException in get().
   */
  public AccountDataRepository_Factory(
      Provider<AccountApi> accountApiProvider,
      Provider<UploadRegisterAvatarApi> avatarApiProvider,
          Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert avatarApiProvider != null;
    this.avatarApiProvider = avatarApiProvider;
    assert imageResultDataMapperProvider != null;
    this.imageResultDataMapperProvider = imageResultDataMapperProvider;
  }

  /**
   * Builds a new object on each call, so this factory by itself does not make the repository a
   * single shared instance.
   */
  @Override
  public AccountDataRepository get() {
    return new AccountDataRepository(
      accountApiProvider.get(),
        avatarApiProvider.get(),
        imageResultDataMapperProvider.get());
  }

  public static Factory<AccountDataRepository> create(
      Provider<AccountApi> accountApiProvider,
      Provider<UploadRegisterAvatarApi> avatarApiProvider,
          Provider<ImageResultDataMapper> imageResultDataMapperProvider) {
    // Only forwards the three providers to the constructor.
    return new AccountDataRepository_Factory(
            accountApiProvider,
            avatarApiProvider,
            imageResultDataMapperProvider);
  }
}
