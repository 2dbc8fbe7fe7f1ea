/*
 * Dagger factory for SingleFeedbackDataRepository. It holds one provider for the remote data
 * source and resolves it on every get(), so each call builds a new repository with no caching.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SingleFeedbackRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class SingleFeedbackDataRepository_Factory implements Factory<SingleFeedbackDataRepository> {
  private final Provider<SingleFeedbackRemoteDataSource> remoteDataSourceProvider;

  public SingleFeedbackDataRepository_Factory(
      Provider<SingleFeedbackRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SingleFeedbackDataRepository get() {
    // Delegates to provideInstance, so every get() builds a new repository.
    return provideInstance(remoteDataSourceProvider);
  }

  public static SingleFeedbackDataRepository provideInstance(
      Provider<SingleFeedbackRemoteDataSource> remoteDataSourceProvider) {
    // The provider is resolved once for each repository built.
    return new SingleFeedbackDataRepository(remoteDataSourceProvider.get());
  }

  public static SingleFeedbackDataRepository_Factory create(
      Provider<SingleFeedbackRemoteDataSource> remoteDataSourceProvider) {
    return new SingleFeedbackDataRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Builds the repository straight from an already resolved data source.
   */
  public static SingleFeedbackDataRepository newSingleFeedbackDataRepository(SingleFeedbackRemoteDataSource remoteDataSource) {
    return new SingleFeedbackDataRepository(remoteDataSource);
  }
}
