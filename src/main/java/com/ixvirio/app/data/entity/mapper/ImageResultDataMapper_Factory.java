package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public final class ImageResultDataMapper_Factory implements Factory<ImageResultDataMapper> {
  private static final ImageResultDataMapper_Factory INSTANCE = new ImageResultDataMapper_Factory();

  @Override
  public ImageResultDataMapper get() {
    return new ImageResultDataMapper();
  }

  public static ImageResultDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ImageResultDataMapper newImageResultDataMapper() {
    return new ImageResultDataMapper();
  }
}
