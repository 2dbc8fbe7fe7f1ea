/*
 * Dagger Factory that builds AppModelDataRepository from two providers, which it holds and reads
 * only when get is called.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.AppModelEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.appmodel.AppModelStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModelDataRepository_Factory implements Factory<AppModelDataRepository> {
  private final Provider<AppModelStoreFactory> factoryProvider;

  private final Provider<AppModelEntityDataMapper> mapperProvider;

  public AppModelDataRepository_Factory(
      Provider<AppModelStoreFactory> factoryProvider,
      Provider<AppModelEntityDataMapper> mapperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, when get dereferences it.
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppModelDataRepository get() {
    // Creates a new repository on every call and takes fresh values from both providers; this
    // method does no caching of its own.
    return new AppModelDataRepository(factoryProvider.get(), mapperProvider.get());
  }

  public static Factory<AppModelDataRepository> create(
      Provider<AppModelStoreFactory> factoryProvider,
      Provider<AppModelEntityDataMapper> mapperProvider) {
    return new AppModelDataRepository_Factory(factoryProvider, mapperProvider);
  }
}
