/*
 * Creates UserDataRepository instances for dependency injection from a provider of
 * UserDataStoreFactory and one of UserEntityDataMapper. create() only holds the providers; each
 * get() fetches both and builds a new repository, with no caching at this level.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.UserEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.user.UserDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataStoreFactory> factoryProvider;
  private final Provider<UserEntityDataMapper> mapperProvider;

  public UserDataRepository_Factory(
      Provider<UserDataStoreFactory> factoryProvider,
      Provider<UserEntityDataMapper> mapperProvider) {
    // Null checks are skipped unless assertions are enabled at run time.
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<UserDataStoreFactory> factoryProvider,
      Provider<UserEntityDataMapper> mapperProvider) {
    return new UserDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
