package com.ixvirio.app.data.repository.datasource.download;

import com.ixvirio.app.data.net.download.PrivacyDownloadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDataFactory_Factory implements Factory<DownloadDataFactory> {
  private final Provider<PrivacyDownloadApi> privacyDownloadApiProvider;

  public DownloadDataFactory_Factory(Provider<PrivacyDownloadApi> privacyDownloadApiProvider) {
    this.privacyDownloadApiProvider = privacyDownloadApiProvider;
  }

  @Override
  public DownloadDataFactory get() {
    return provideInstance(privacyDownloadApiProvider);
  }

  public static DownloadDataFactory provideInstance(
      Provider<PrivacyDownloadApi> privacyDownloadApiProvider) {
    return new DownloadDataFactory(privacyDownloadApiProvider.get());
  }

  public static DownloadDataFactory_Factory create(
      Provider<PrivacyDownloadApi> privacyDownloadApiProvider) {
    return new DownloadDataFactory_Factory(privacyDownloadApiProvider);
  }

  public static DownloadDataFactory newDownloadDataFactory(PrivacyDownloadApi privacyDownloadApi) {
    return new DownloadDataFactory(privacyDownloadApi);
  }
}
