/*
 * Builds MineStickerPresenterImpl for Dagger. It holds one Provider per constructor argument, and
 * on each get it asks every provider for a value and calls the constructor with them. create wraps
 * three providers into a new factory. provideInstance does the same construction without a factory
 * instance. newMineStickerPresenterImpl takes dependencies that are already resolved. Whether each
 * get yields a new presenter or a shared one is decided by the scope around the factory, not here.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineStickerPresenterImpl_Factory implements Factory<MineStickerPresenterImpl> {
  private final Provider<StoreStickerRepository> mRepositoryProvider;
  
  private final Provider<FaceCollectionRepository> mFaceRepositoryProvider;
  
  private final Provider<StickerModelMapper> mMapperProvider;
  
  public MineStickerPresenterImpl_Factory(
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<FaceCollectionRepository> mFaceRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mFaceRepositoryProvider = mFaceRepositoryProvider;
    this.mMapperProvider = mMapperProvider;
  }
  
  @Override
  public MineStickerPresenterImpl get() {
    // Delegates to the static builder, so get and direct static callers construct the presenter
    // the same way.
    return provideInstance(mRepositoryProvider, mFaceRepositoryProvider, mMapperProvider);
  }
  
  public static MineStickerPresenterImpl provideInstance(
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<FaceCollectionRepository> mFaceRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {
    return new MineStickerPresenterImpl(
        mRepositoryProvider.get(), 
        mFaceRepositoryProvider.get(), 
        mMapperProvider.get());
  }
  
  public static MineStickerPresenterImpl_Factory create(
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<FaceCollectionRepository> mFaceRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {
    return new MineStickerPresenterImpl_Factory(mRepositoryProvider, mFaceRepositoryProvider, mMapperProvider);
  }
  
  public static MineStickerPresenterImpl newMineStickerPresenterImpl(
      StoreStickerRepository mRepository,
      FaceCollectionRepository mFaceRepository,
      StickerModelMapper mMapper) {
    return new MineStickerPresenterImpl(mRepository, mFaceRepository, mMapper);
  }
}
