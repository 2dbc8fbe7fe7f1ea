/*
 * Dagger factory for StickerRemoteDataSource that takes a StickerSearchApi provider. get()
 * delegates to provideInstance, which asks the provider for an API on every call and wraps it in a
 * new data source. create stores the provider without resolving it, and newStickerRemoteDataSource
 * builds directly from an API instance already in hand.
 */
package com.ixvirio.app.data.repository.datasource.sticker;

import com.ixvirio.app.data.net.sticker.StickerSearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerRemoteDataSource_Factory implements Factory<StickerRemoteDataSource> {
  private final Provider<StickerSearchApi> mStickerSearchApiProvider;

  public StickerRemoteDataSource_Factory(Provider<StickerSearchApi> mStickerSearchApiProvider) {
    this.mStickerSearchApiProvider = mStickerSearchApiProvider;
  }

  @Override
  public StickerRemoteDataSource get() {
    return provideInstance(mStickerSearchApiProvider);
  }

  public static StickerRemoteDataSource provideInstance(
      Provider<StickerSearchApi> mStickerSearchApiProvider) {
    return new StickerRemoteDataSource(mStickerSearchApiProvider.get());
  }

  public static StickerRemoteDataSource_Factory create(
      Provider<StickerSearchApi> mStickerSearchApiProvider) {
    return new StickerRemoteDataSource_Factory(mStickerSearchApiProvider);
  }

  public static StickerRemoteDataSource newStickerRemoteDataSource(
      StickerSearchApi mStickerSearchApi) {
    return new StickerRemoteDataSource(mStickerSearchApi);
  }
}
