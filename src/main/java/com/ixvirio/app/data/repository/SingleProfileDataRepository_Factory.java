/*
 * Dagger factory for SingleProfileDataRepository. It holds one provider for the remote store and
 * resolves it on every get(), so each call builds a new repository.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class SingleProfileDataRepository_Factory implements Factory<SingleProfileDataRepository> {
  private final Provider<SingleProfileRemoteDataStore> remoteDataStoreProvider;

  public SingleProfileDataRepository_Factory(
      Provider<SingleProfileRemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public SingleProfileDataRepository get() {
    // Delegates to provideInstance, which never reuses an earlier instance.
    return provideInstance(remoteDataStoreProvider);
  }

  public static SingleProfileDataRepository provideInstance(
      Provider<SingleProfileRemoteDataStore> remoteDataStoreProvider) {
    // The store provider is resolved once for each repository built.
    return new SingleProfileDataRepository(remoteDataStoreProvider.get());
  }

  public static SingleProfileDataRepository_Factory create(
      Provider<SingleProfileRemoteDataStore> remoteDataStoreProvider) {
    return new SingleProfileDataRepository_Factory(remoteDataStoreProvider);
  }

  /**
   * Builds the repository straight from an already resolved store.
   */
  public static SingleProfileDataRepository newSingleProfileDataRepository(SingleProfileRemoteDataStore remoteDataStore) {
    return new SingleProfileDataRepository(remoteDataStore);
  }
}
