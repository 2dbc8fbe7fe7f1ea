/*
 * Dagger factory that creates a new DiaryDataRepository on every get(), using the DiaryDataFactory
 * taken from its provider. It also offers create to wrap the provider and a direct builder that
 * needs no provider.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryDataRepository_Factory implements Factory<DiaryDataRepository> {
  private final Provider<DiaryDataFactory> factoryProvider;

  public DiaryDataRepository_Factory(Provider<DiaryDataFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DiaryDataRepository get() {
    return provideInstance(factoryProvider);
  }

  public static DiaryDataRepository provideInstance(Provider<DiaryDataFactory> factoryProvider) {
    return new DiaryDataRepository(factoryProvider.get());
  }

  public static DiaryDataRepository_Factory create(Provider<DiaryDataFactory> factoryProvider) {
    return new DiaryDataRepository_Factory(factoryProvider);
  }

  /**
   * Builds directly from a factory that is already resolved.
   */
  public static DiaryDataRepository newDiaryDataRepository(DiaryDataFactory factory) {
    return new DiaryDataRepository(factory);
  }
}
