/*
 * Dagger factory that builds StickerDownloadPresenterImpl from four providers: two for use cases,
 * one for the sticker repository and one for the mapper. get delegates to the static
 * provideInstance, which asks each provider for a value and calls the constructor. create wraps
 * the providers into a new factory, and newStickerDownloadPresenterImpl builds from resolved
 * values. Arguments are matched by position, so the URL use case must come first and the download
 * use case second to match the constructor.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDownloadPresenterImpl_Factory implements Factory<StickerDownloadPresenterImpl> {
  /**
   * The two UseCase providers have the same type, so only their position tells them apart. This
   * one feeds the constructor's get_face_zip_url parameter.
   */
  private final Provider<UseCase> getFaceZipUrlUseCaseProvider;
  
  /**
   * Feeds the constructor's download_face_zip parameter and must stay second in every argument
   * list here.
   */
  private final Provider<UseCase> mDownloadZipUseCaseProvider;
  
  private final Provider<StoreStickerRepository> mRepositoryProvider;
  
  private final Provider<StickerModelMapper> mMapperProvider;
  
  public StickerDownloadPresenterImpl_Factory(
      Provider<UseCase> getFaceZipUrlUseCaseProvider,
      Provider<UseCase> mDownloadZipUseCaseProvider,
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {
    this.getFaceZipUrlUseCaseProvider = getFaceZipUrlUseCaseProvider;
    this.mDownloadZipUseCaseProvider = mDownloadZipUseCaseProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mMapperProvider = mMapperProvider;
  }
  
  @Override
  public StickerDownloadPresenterImpl get() { 
    return provideInstance(
        getFaceZipUrlUseCaseProvider, 
        mDownloadZipUseCaseProvider, 
        mRepositoryProvider, 
        mMapperProvider);  
  }
  
  public static StickerDownloadPresenterImpl provideInstance(
      Provider<UseCase> getFaceZipUrlUseCaseProvider,
      Provider<UseCase> mDownloadZipUseCaseProvider,
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {
    return new StickerDownloadPresenterImpl(
        getFaceZipUrlUseCaseProvider.get(), 
        mDownloadZipUseCaseProvider.get(), 
        mRepositoryProvider.get(), 
        mMapperProvider.get());  
  }
  
  public static StickerDownloadPresenterImpl_Factory create(
      Provider<UseCase> getFaceZipUrlUseCaseProvider,
      Provider<UseCase> mDownloadZipUseCaseProvider,
      Provider<StoreStickerRepository> mRepositoryProvider,
      Provider<StickerModelMapper> mMapperProvider) {    return new StickerDownloadPresenterImpl_Factory(getFaceZipUrlUseCaseProvider, mDownloadZipUseCaseProvider, mRepositoryProvider, mMapperProvider);  }
  
  public static StickerDownloadPresenterImpl newStickerDownloadPresenterImpl(
      UseCase getFaceZipUrlUseCase,
      UseCase mDownloadZipUseCase,
      StoreStickerRepository mRepository,
      StickerModelMapper mMapper) {    return new StickerDownloadPresenterImpl(getFaceZipUrlUseCase, mDownloadZipUseCase, mRepository, mMapper);  }
}
