package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class DownloadResultDataMapper_Factory implements Factory<DownloadResultDataMapper> {
  private static final DownloadResultDataMapper_Factory INSTANCE = new DownloadResultDataMapper_Factory();

  @Override
  public DownloadResultDataMapper get() {
    return new DownloadResultDataMapper();
  }

  public static DownloadResultDataMapper_Factory create() {
    return INSTANCE;
  }

  public static DownloadResultDataMapper newDownloadResultDataMapper() {
    return new DownloadResultDataMapper();
  }
}
