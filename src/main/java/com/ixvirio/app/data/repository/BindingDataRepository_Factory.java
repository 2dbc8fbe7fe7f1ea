/*
 * Dagger factory that builds BindingDataRepository from providers for its remote and local binding
 * data stores. get() resolves both providers on every call and constructs a new repository, and
 * create only wraps the providers. newBindingDataRepository skips the providers when the two
 * stores are already at hand.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindingDataRepository_Factory implements Factory<BindingDataRepository> {
  private final Provider<BindingRemoteDataStore> spouseSearchRemoteDataStoreProvider;

  private final Provider<BindingLocalDataStore> spouseSearchLocalDataStoreProvider;

  public BindingDataRepository_Factory(
      Provider<BindingRemoteDataStore> spouseSearchRemoteDataStoreProvider,
      Provider<BindingLocalDataStore> spouseSearchLocalDataStoreProvider) {
    this.spouseSearchRemoteDataStoreProvider = spouseSearchRemoteDataStoreProvider;
    this.spouseSearchLocalDataStoreProvider = spouseSearchLocalDataStoreProvider;
  }

  @Override
  public BindingDataRepository get() {
    // Builds a new repository each time; nothing is reused between calls.
    return provideInstance(spouseSearchRemoteDataStoreProvider, spouseSearchLocalDataStoreProvider);
  }

  public static BindingDataRepository provideInstance(
      Provider<BindingRemoteDataStore> spouseSearchRemoteDataStoreProvider,
      Provider<BindingLocalDataStore> spouseSearchLocalDataStoreProvider) {
    return new BindingDataRepository(spouseSearchRemoteDataStoreProvider.get(), spouseSearchLocalDataStoreProvider.get());
  }

  public static BindingDataRepository_Factory create(
      Provider<BindingRemoteDataStore> spouseSearchRemoteDataStoreProvider,
      Provider<BindingLocalDataStore> spouseSearchLocalDataStoreProvider) {
    return new BindingDataRepository_Factory(spouseSearchRemoteDataStoreProvider, spouseSearchLocalDataStoreProvider);
  }

  /**
   * For callers that already hold both data stores and need no providers.
   */
  public static BindingDataRepository newBindingDataRepository(
      BindingRemoteDataStore spouseSearchRemoteDataStore,
      BindingLocalDataStore spouseSearchLocalDataStore) {
    return new BindingDataRepository(spouseSearchRemoteDataStore, spouseSearchLocalDataStore);
  }
}
