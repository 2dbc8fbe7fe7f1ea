/*
 * Dagger factory that wires a BindingRemoteDataStore from a BindingApi provider and a SingleOldApi
 * provider. get() routes through provideInstance, create only stores the providers, and
 * newBindingRemoteDataStore takes APIs that are already built.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.BindingApi;
import com.ixvirio.app.data.net.single.SingleOldApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BindingRemoteDataStore. Each get() creates a new instance around whatever
 * BindingApi and SingleOldApi the providers return at that moment.
 */
public final class BindingRemoteDataStore_Factory implements Factory<BindingRemoteDataStore> {
  private final Provider<BindingApi> bindingApiProvider;

  private final Provider<SingleOldApi> singleOldApiProvider;

  public BindingRemoteDataStore_Factory(Provider<BindingApi> bindingApiProvider, Provider<SingleOldApi> singleOldApiProvider) {
    this.bindingApiProvider = bindingApiProvider;
    this.singleOldApiProvider = singleOldApiProvider;
  }

  @Override
  public BindingRemoteDataStore get() {
    return provideInstance(bindingApiProvider, singleOldApiProvider);
  }

  public static BindingRemoteDataStore provideInstance(Provider<BindingApi> bindingApiProvider, Provider<SingleOldApi> singleOldApiProvider) {
    // Java evaluates arguments left to right, so the BindingApi provider is asked before the
    // SingleOldApi provider. Both are asked again on every call, and nothing is cached here.
    return new BindingRemoteDataStore(bindingApiProvider.get(), singleOldApiProvider.get());
  }

  /**
   * Resolves nothing at creation time; the providers are first consulted when get() runs.
   */
  public static BindingRemoteDataStore_Factory create(Provider<BindingApi> bindingApiProvider, Provider<SingleOldApi> singleOldApiProvider) {
    return new BindingRemoteDataStore_Factory(bindingApiProvider, singleOldApiProvider);
  }

  /**
   * Constructs from ready apis without going through a provider.
   */
  public static BindingRemoteDataStore newBindingRemoteDataStore(BindingApi bindingApi, SingleOldApi singleOldApi) {
    return new BindingRemoteDataStore(bindingApi, singleOldApi);
  }
}
