package com.ixvirio.app.data.repository.datasource.sticker;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() makes a new StickerLocalDataSource from the Gson the provider
 * currently supplies.
 */
public final class StickerLocalDataSource_Factory implements Factory<StickerLocalDataSource> {
  private final Provider<Gson> mGsonProvider;

  public StickerLocalDataSource_Factory(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public StickerLocalDataSource get() {
    return provideInstance(mGsonProvider);
  }

  public static StickerLocalDataSource provideInstance(Provider<Gson> mGsonProvider) {
    return new StickerLocalDataSource(mGsonProvider.get());
  }

  public static StickerLocalDataSource_Factory create(Provider<Gson> mGsonProvider) {
    return new StickerLocalDataSource_Factory(mGsonProvider);
  }

  /**
   * Builds from a supplied Gson without going through a provider.
   */
  public static StickerLocalDataSource newStickerLocalDataSource(Gson mGson) {
    return new StickerLocalDataSource(mGson);
  }
}
