package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper;
import com.ixvirio.app.data.repository.datasource.download.DownloadDataFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDataRepository_Factory implements Factory<DownloadDataRepository> {
  private final Provider<DownloadDataFactory> factoryProvider;

  private final Provider<DownloadResultDataMapper> downloadResultMapperProvider;

  public DownloadDataRepository_Factory(
      Provider<DownloadDataFactory> factoryProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.downloadResultMapperProvider = downloadResultMapperProvider;
  }

  @Override
  public DownloadDataRepository get() {
    return provideInstance(factoryProvider, downloadResultMapperProvider);
  }

  public static DownloadDataRepository provideInstance(
      Provider<DownloadDataFactory> factoryProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    return new DownloadDataRepository(factoryProvider.get(), downloadResultMapperProvider.get());
  }

  public static DownloadDataRepository_Factory create(
      Provider<DownloadDataFactory> factoryProvider,
      Provider<DownloadResultDataMapper> downloadResultMapperProvider) {
    return new DownloadDataRepository_Factory(factoryProvider, downloadResultMapperProvider);
  }

  public static DownloadDataRepository newDownloadDataRepository(
      DownloadDataFactory factory, DownloadResultDataMapper downloadResultMapper) {
    return new DownloadDataRepository(factory, downloadResultMapper);
  }
}
