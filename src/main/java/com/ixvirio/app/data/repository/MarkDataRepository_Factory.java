/*
 * Dagger factory for MarkDataRepository. It holds providers for the entity mapper and the mark
 * data factory. get() resolves both providers and builds a new repository on every call, so the
 * per-activity scope declared on the repository is not enforced here.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.MarkEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.mark.MarkDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class MarkDataRepository_Factory implements Factory<MarkDataRepository> {
  private final Provider<MarkEntityDataMapper> markEntityDataMapperProvider;

  private final Provider<MarkDataFactory> markDataFactoryProvider;

  public MarkDataRepository_Factory(
      Provider<MarkEntityDataMapper> markEntityDataMapperProvider,
      Provider<MarkDataFactory> markDataFactoryProvider) {
    this.markEntityDataMapperProvider = markEntityDataMapperProvider;
    this.markDataFactoryProvider = markDataFactoryProvider;
  }

  @Override
  public MarkDataRepository get() {
    // Passes the providers to provideInstance, which creates a new repository every time.
    return provideInstance(markEntityDataMapperProvider, markDataFactoryProvider);
  }

  public static MarkDataRepository provideInstance(
      Provider<MarkEntityDataMapper> markEntityDataMapperProvider,
      Provider<MarkDataFactory> markDataFactoryProvider) {
    // Each provider is resolved once for every repository built.
    return new MarkDataRepository(markEntityDataMapperProvider.get(), markDataFactoryProvider.get());
  }

  public static MarkDataRepository_Factory create(
      Provider<MarkEntityDataMapper> markEntityDataMapperProvider,
      Provider<MarkDataFactory> markDataFactoryProvider) {
    return new MarkDataRepository_Factory(markEntityDataMapperProvider, markDataFactoryProvider);
  }

  /**
   * Builds the repository straight from resolved dependencies, bypassing the providers.
   */
  public static MarkDataRepository newMarkDataRepository(MarkEntityDataMapper markEntityDataMapper, MarkDataFactory markDataFactory) {
    return new MarkDataRepository(markEntityDataMapper, markDataFactory);
  }
}
