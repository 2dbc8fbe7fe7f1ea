package com.ixvirio.app.data.entity.mapper.face;

import dagger.internal.Factory;

public final class FaceCollectionEntityDataMapper_Factory implements Factory<FaceCollectionEntityDataMapper> {
  private static final FaceCollectionEntityDataMapper_Factory INSTANCE = new FaceCollectionEntityDataMapper_Factory();

  @Override
  public FaceCollectionEntityDataMapper get() {
    return new FaceCollectionEntityDataMapper();
  }

  public static FaceCollectionEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static FaceCollectionEntityDataMapper newFaceCollectionEntityDataMapper() {
    return new FaceCollectionEntityDataMapper();
  }
}
