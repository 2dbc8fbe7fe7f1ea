/*
 * Dagger factory for the mapper: one shared factory instance, but each get call builds a new
 * mapper with no dependencies.
 */
package com.ixvirio.app.chat.ui.face.model.mapper;

import dagger.internal.Factory;

public final class FaceModelMapper_Factory implements Factory<FaceModelMapper> {
  private static final FaceModelMapper_Factory INSTANCE = new FaceModelMapper_Factory();

  @Override
  public FaceModelMapper get() {  
    return new FaceModelMapper();
  }

  public static Factory<FaceModelMapper> create() {
    return INSTANCE;
  }
}
