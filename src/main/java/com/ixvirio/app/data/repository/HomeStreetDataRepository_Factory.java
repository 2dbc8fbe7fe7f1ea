package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new repository and resolves the store factory from the
 * provider at that moment.
 */
public final class HomeStreetDataRepository_Factory implements Factory<HomeStreetDataRepository> {
  private final Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider;

  public HomeStreetDataRepository_Factory(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider) {
    this.homeStreetDataStoreFactoryProvider = homeStreetDataStoreFactoryProvider;
  }

  @Override
  public HomeStreetDataRepository get() {
    return provideInstance(homeStreetDataStoreFactoryProvider);
  }

  public static HomeStreetDataRepository provideInstance(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider) {
    return new HomeStreetDataRepository(homeStreetDataStoreFactoryProvider.get());
  }

  public static HomeStreetDataRepository_Factory create(
      Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider) {
    return new HomeStreetDataRepository_Factory(homeStreetDataStoreFactoryProvider);
  }

  /**
   * Builds the repository from an instance already in hand, without going through a provider.
   */
  public static HomeStreetDataRepository newHomeStreetDataRepository(
      HomeStreetDataStoreFactory homeStreetDataStoreFactory) {
    return new HomeStreetDataRepository(homeStreetDataStoreFactory);
  }
}
