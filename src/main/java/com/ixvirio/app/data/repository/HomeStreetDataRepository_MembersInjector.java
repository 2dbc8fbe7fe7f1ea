/*
 * Dagger MembersInjector that sets the two repository fields of an already constructed
 * HomeStreetDataRepository, for field injection rather than constructor injection. injectMembers
 * pulls one value from each provider per call. The two static helpers set a single field from a
 * value the caller already holds.
 */
package com.ixvirio.app.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStreetDataRepository_MembersInjector
    implements MembersInjector<HomeStreetDataRepository> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public HomeStreetDataRepository_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    assert mUserConfigRepositoryProvider != null;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    assert mAppSettingsRepositoryProvider != null;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<HomeStreetDataRepository> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new HomeStreetDataRepository_MembersInjector(
        mUserConfigRepositoryProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeStreetDataRepository instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so injecting the same instance twice can replace its
    // fields with different objects, depending on how the providers are scoped.
    instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    instance.mAppSettingsRepository = mAppSettingsRepositoryProvider.get();
  }

  /**
   * Sets only this field and bypasses the providers, leaving the other field as it was.
   */
  public static void injectMUserConfigRepository(
      HomeStreetDataRepository instance, UserConfigRepository mUserConfigRepository) {
    instance.mUserConfigRepository = mUserConfigRepository;
  }

  public static void injectMAppSettingsRepository(
      HomeStreetDataRepository instance, AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
