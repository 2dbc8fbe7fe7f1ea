/*
 * Implements Dagger's Factory to build SingleFeedbackRemoteDataSource from a SingleFeedbackApi
 * provider. Static helpers wrap the provider or construct directly.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SingleFeedbackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleFeedbackRemoteDataSource_Factory implements Factory<SingleFeedbackRemoteDataSource> {
  private final Provider<SingleFeedbackApi> apiProvider;

  public SingleFeedbackRemoteDataSource_Factory(Provider<SingleFeedbackApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SingleFeedbackRemoteDataSource get() {
    // Resolves the API and returns a new data source on each call.
    return provideInstance(apiProvider);
  }

  public static SingleFeedbackRemoteDataSource provideInstance(Provider<SingleFeedbackApi> apiProvider) {
    return new SingleFeedbackRemoteDataSource(apiProvider.get());
  }

  /**
   * Stores the provider only; resolution waits for get.
   */
  public static SingleFeedbackRemoteDataSource_Factory create(Provider<SingleFeedbackApi> apiProvider) {
    return new SingleFeedbackRemoteDataSource_Factory(apiProvider);
  }

  /**
   * Takes a ready API instance and bypasses providers.
   */
  public static SingleFeedbackRemoteDataSource newSingleFeedbackRemoteDataSource(SingleFeedbackApi api) {
    return new SingleFeedbackRemoteDataSource(api);
  }
}
