package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SingleOldApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BindingRemoteDataStore. Each get() creates a new instance around whatever
 * SingleOldApi the provider returns at that moment.
 */
public final class BindingRemoteDataStore_Factory implements Factory<BindingRemoteDataStore> {
  private final Provider<SingleOldApi> singleOldApiProvider;

  public BindingRemoteDataStore_Factory(Provider<SingleOldApi> singleOldApiProvider) {
    this.singleOldApiProvider = singleOldApiProvider;
  }

  @Override
  public BindingRemoteDataStore get() {
    return provideInstance(singleOldApiProvider);
  }

  public static BindingRemoteDataStore provideInstance(Provider<SingleOldApi> singleOldApiProvider) {
    return new BindingRemoteDataStore(singleOldApiProvider.get());
  }

  public static BindingRemoteDataStore_Factory create(Provider<SingleOldApi> singleOldApiProvider) {
    return new BindingRemoteDataStore_Factory(singleOldApiProvider);
  }

  /**
   * Constructs from a ready SingleOldApi without going through a provider.
   */
  public static BindingRemoteDataStore newBindingRemoteDataStore(SingleOldApi singleOldApi) {
    return new BindingRemoteDataStore(singleOldApi);
  }
}
