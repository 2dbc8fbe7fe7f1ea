/*
 * Builds HomeStreetDataRepository in two stages: constructor injection of the store factory, then
 * field injection of the user config and app settings repositories through the members injector.
 * Because the fields are set only after the constructor returns, the repository's constructor must
 * not use them. create only stores the providers, and get hands them to provideInstance.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new repository, resolving the store factory and the two
 * injected fields from their providers at that moment.
 */
public final class HomeStreetDataRepository_Factory implements Factory<HomeStreetDataRepository> {
  /**
   * Held unresolved; get() is called on it only when a repository is built.
   */
  private final Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider;

  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public HomeStreetDataRepository_Factory(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.homeStreetDataStoreFactoryProvider = homeStreetDataStoreFactoryProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public HomeStreetDataRepository get() {
    return provideInstance(
        homeStreetDataStoreFactoryProvider, mUserConfigRepositoryProvider, mAppSettingsRepositoryProvider);
  }

  public static HomeStreetDataRepository provideInstance(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The constructor runs first. The two fields below are set after it, user config before app
    // settings.
    HomeStreetDataRepository instance =
        new HomeStreetDataRepository(homeStreetDataStoreFactoryProvider.get());
    // Resolving the provider here, not earlier, gives the repository whatever instance the
    // component binds at build time.
    HomeStreetDataRepository_MembersInjector.injectMUserConfigRepository(
        instance, mUserConfigRepositoryProvider.get());
    HomeStreetDataRepository_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry for the component. It resolves no provider, so no dependency is built until
   * get().
   */
  public static HomeStreetDataRepository_Factory create(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new HomeStreetDataRepository_Factory(
        homeStreetDataStoreFactoryProvider, mUserConfigRepositoryProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Builds the repository from an instance already in hand, without going through a provider. Its
   * injected fields are still null until HomeStreetDataRepository_MembersInjector sets them.
   */
  public static HomeStreetDataRepository newHomeStreetDataRepository(
      HomeStreetDataStoreFactory homeStreetDataStoreFactory) {
    return new HomeStreetDataRepository(homeStreetDataStoreFactory);
  }
}
