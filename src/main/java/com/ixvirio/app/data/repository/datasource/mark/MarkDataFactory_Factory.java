/*
 * Implements Dagger's Factory to build MarkDataFactory from a MarkDatabase provider. Static
 * helpers either wrap a provider or construct the factory directly.
 */
package com.ixvirio.app.data.repository.datasource.mark;

import com.ixvirio.app.data.database.mark.MarkDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkDataFactory_Factory implements Factory<MarkDataFactory> {
  private final Provider<MarkDatabase> markDatabaseProvider;

  public MarkDataFactory_Factory(Provider<MarkDatabase> markDatabaseProvider) {
    this.markDatabaseProvider = markDatabaseProvider;
  }

  @Override
  public MarkDataFactory get() {
    // Each call resolves the provider and builds a new MarkDataFactory.
    return provideInstance(markDatabaseProvider);
  }

  public static MarkDataFactory provideInstance(Provider<MarkDatabase> markDatabaseProvider) {
    return new MarkDataFactory(markDatabaseProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static MarkDataFactory_Factory create(Provider<MarkDatabase> markDatabaseProvider) {
    return new MarkDataFactory_Factory(markDatabaseProvider);
  }

  /**
   * Builds the factory from an existing database, bypassing any provider.
   */
  public static MarkDataFactory newMarkDataFactory(MarkDatabase markDatabase) {
    return new MarkDataFactory(markDatabase);
  }
}
