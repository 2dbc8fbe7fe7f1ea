/*
 * Builds HomeMainDataRepository for Dagger in two stages. Constructor arguments come from the
 * store-factory and mapper providers, and the two field dependencies come from the user-config and
 * app-settings providers. provideInstance constructs the repository first and then sets its fields
 * through HomeMainDataRepository_MembersInjector's static methods, so the instance it returns is
 * fully wired. create only wraps the four providers, and get delegates to provideInstance with
 * them.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.home.main.HomeMainCoupleInfoEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.home.main.HomeMainDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance between calls, so every get resolves all four providers again and returns a
 * new repository.
 */
public final class HomeMainDataRepository_Factory implements Factory<HomeMainDataRepository> {
  private final Provider<HomeMainDataStoreFactory> homeMainDataStoreFactoryProvider;

  private final Provider<HomeMainCoupleInfoEntityDataMapper>
      homeMainCoupleInfoEntityDataMapperProvider;

  /**
   * The two field providers are kept alongside the constructor ones because the repository's
   * constructor does not take these dependencies.
   */
  private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public HomeMainDataRepository_Factory(
      Provider<HomeMainDataStoreFactory> homeMainDataStoreFactoryProvider,
      Provider<HomeMainCoupleInfoEntityDataMapper> homeMainCoupleInfoEntityDataMapperProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.homeMainDataStoreFactoryProvider = homeMainDataStoreFactoryProvider;
    this.homeMainCoupleInfoEntityDataMapperProvider = homeMainCoupleInfoEntityDataMapperProvider;
    this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public HomeMainDataRepository get() {
    return provideInstance(
        homeMainDataStoreFactoryProvider,
        homeMainCoupleInfoEntityDataMapperProvider,
        mUserConfigRepositoryProvider,
        mAppSettingsRepositoryProvider);
  }

  public static HomeMainDataRepository provideInstance(
      Provider<HomeMainDataStoreFactory> homeMainDataStoreFactoryProvider,
      Provider<HomeMainCoupleInfoEntityDataMapper> homeMainCoupleInfoEntityDataMapperProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    HomeMainDataRepository instance =
        new HomeMainDataRepository(
            homeMainDataStoreFactoryProvider.get(),
            homeMainCoupleInfoEntityDataMapperProvider.get());
    // Field injection must come after construction, since the fields can only be set on an
    // existing instance. Until this line runs, mUserConfigRepository is null and getCoupleInfo
    // would fail.
    HomeMainDataRepository_MembersInjector.injectMUserConfigRepository(
        instance, mUserConfigRepositoryProvider.get());
    HomeMainDataRepository_MembersInjector.injectMAppSettingsRepository(
        instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static HomeMainDataRepository_Factory create(
      Provider<HomeMainDataStoreFactory> homeMainDataStoreFactoryProvider,
      Provider<HomeMainCoupleInfoEntityDataMapper> homeMainCoupleInfoEntityDataMapperProvider,
      Provider<UserConfigRepository> mUserConfigRepositoryProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new HomeMainDataRepository_Factory(
        homeMainDataStoreFactoryProvider,
        homeMainCoupleInfoEntityDataMapperProvider,
        mUserConfigRepositoryProvider,
        mAppSettingsRepositoryProvider);
  }

  public static HomeMainDataRepository newHomeMainDataRepository(
      HomeMainDataStoreFactory homeMainDataStoreFactory,
      HomeMainCoupleInfoEntityDataMapper homeMainCoupleInfoEntityDataMapper) {
    // Passes only the constructor arguments, so the result has neither config repository set. A
    // caller must inject them, for example through the members injector, before calling
    // getCoupleInfo.
    return new HomeMainDataRepository(
        homeMainDataStoreFactory, homeMainCoupleInfoEntityDataMapper);
  }
}
