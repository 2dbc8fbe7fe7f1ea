package com.ixvirio.app.data.entity.mapper.store;

import dagger.internal.Factory;

public final class StickerEntityDataMapper_Factory implements Factory<StickerEntityDataMapper> {
  private static final StickerEntityDataMapper_Factory INSTANCE = new StickerEntityDataMapper_Factory();

  @Override
  public StickerEntityDataMapper get() {
    return new StickerEntityDataMapper();
  }

  public static StickerEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static StickerEntityDataMapper newStickerEntityDataMapper() {
    return new StickerEntityDataMapper();
  }
}
