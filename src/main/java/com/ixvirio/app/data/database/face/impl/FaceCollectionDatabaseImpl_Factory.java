/*
 * Supplies FaceCollectionDatabaseImpl to dependency injection; sitting in the same package lets it
 * call the package-private constructor.
 */
package com.ixvirio.app.data.database.face.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCollectionDatabaseImpl_Factory
    implements Factory<FaceCollectionDatabaseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public FaceCollectionDatabaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  /**
   * Builds a fresh instance per call, fetching the DatabaseFactory from the provider each time.
   */
  @Override
  public FaceCollectionDatabaseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static FaceCollectionDatabaseImpl provideInstance(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new FaceCollectionDatabaseImpl(databaseFactoryProvider.get());
  }

  /**
   * Wraps the given provider; no instance is built until get is called.
   */
  public static FaceCollectionDatabaseImpl_Factory create(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new FaceCollectionDatabaseImpl_Factory(databaseFactoryProvider);
  }

  /**
   * Skips the provider for callers already holding a DatabaseFactory.
   */
  public static FaceCollectionDatabaseImpl newFaceCollectionDatabaseImpl(
      DatabaseFactory databaseFactory) {
    return new FaceCollectionDatabaseImpl(databaseFactory);
  }
}
