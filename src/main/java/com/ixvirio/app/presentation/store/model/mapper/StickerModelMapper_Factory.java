/*
 * Hands out one shared factory object from create(), while get(), provideInstance() and
 * newStickerModelMapper() each build a new StickerModelMapper, which needs no dependencies.
 */
package com.ixvirio.app.presentation.store.model.mapper;

import dagger.internal.Factory;

public final class StickerModelMapper_Factory implements Factory<StickerModelMapper> {
  private static final StickerModelMapper_Factory INSTANCE = new StickerModelMapper_Factory();

  @Override
  public StickerModelMapper get() {
    return provideInstance();
  }

  public static StickerModelMapper provideInstance() {
    return new StickerModelMapper();
  }

  public static StickerModelMapper_Factory create() {
    return INSTANCE;
  }

  public static StickerModelMapper newStickerModelMapper() {
    return new StickerModelMapper();
  }
}
