/*
 * Sets the two field-injected dependencies of HomeMainDataRepository, the user-config and
 * app-settings repositories, on an instance that already exists. injectMembers resolves one value
 * from each provider and writes it through the static inject methods, which the repository factory
 * also calls directly.
 */
package com.ixvirio.app.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainDataRepository_MembersInjector
    implements MembersInjector<HomeMainDataRepository> {
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public HomeMainDataRepository_MembersInjector(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<HomeMainDataRepository> create(
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new HomeMainDataRepository_MembersInjector(
        mUserConfigRepositoryProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeMainDataRepository instance) {
    injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }

  public static void injectMUserConfigRepository(
      HomeMainDataRepository instance, UserConfigRepository mUserConfigRepository) {
    // Writes the protected field directly, which works because this class is in the same package
    // as the repository. Moving either class to another package would break this assignment.
    instance.mUserConfigRepository = mUserConfigRepository;
  }

  public static void injectMAppSettingsRepository(
      HomeMainDataRepository instance, AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
