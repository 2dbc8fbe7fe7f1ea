/*
 * Builds TestEntityDataBaseImpl instances for Dagger from a Provider of DatabaseFactory. get()
 * goes through provideInstance, which pulls a DatabaseFactory from the provider on every call and
 * constructs a new TestEntityDataBaseImpl, so this factory caches nothing.
 */
package com.ixvirio.app.data.database.test.impl;

import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestEntityDataBaseImpl_Factory implements Factory<TestEntityDataBaseImpl> {
  private final Provider<DatabaseFactory> databaseFactoryProvider;

  public TestEntityDataBaseImpl_Factory(Provider<DatabaseFactory> databaseFactoryProvider) {
    this.databaseFactoryProvider = databaseFactoryProvider;
  }

  @Override
  public TestEntityDataBaseImpl get() {
    return provideInstance(databaseFactoryProvider);
  }

  public static TestEntityDataBaseImpl provideInstance(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new TestEntityDataBaseImpl(databaseFactoryProvider.get());
  }

  /**
   * Only wraps the provider; no TestEntityDataBaseImpl is built until get() is called.
   */
  public static TestEntityDataBaseImpl_Factory create(
      Provider<DatabaseFactory> databaseFactoryProvider) {
    return new TestEntityDataBaseImpl_Factory(databaseFactoryProvider);
  }

  /**
   * Takes an already resolved DatabaseFactory and skips the provider entirely.
   */
  public static TestEntityDataBaseImpl newTestEntityDataBaseImpl(
      DatabaseFactory databaseFactory) {
    return new TestEntityDataBaseImpl(databaseFactory);
  }
}
