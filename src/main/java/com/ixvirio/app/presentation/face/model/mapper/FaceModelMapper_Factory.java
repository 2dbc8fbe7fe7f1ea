package com.ixvirio.app.presentation.face.model.mapper;

import dagger.internal.Factory;

public final class FaceModelMapper_Factory implements Factory<FaceModelMapper> {
  public FaceModelMapper_Factory() {
  }

  @Override
  public FaceModelMapper get() {
    FaceModelMapper instance = new FaceModelMapper();
    return instance;
  }

  public static FaceModelMapper_Factory create() {
    return new FaceModelMapper_Factory();
  }
}
