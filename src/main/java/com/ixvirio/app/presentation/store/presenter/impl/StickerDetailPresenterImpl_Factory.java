/*
 * Dagger factory for StickerDetailPresenterImpl that holds providers for the use case and the
 * mapper. get and provideInstance both ask each provider for a value and pass the values to the
 * constructor. create wraps the providers into a factory, and newStickerDetailPresenterImpl builds
 * from resolved values. The provider's UseCase type carries no name, so which use case it supplies
 * is settled where the factory is created.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDetailPresenterImpl_Factory implements Factory<StickerDetailPresenterImpl> {
  private final Provider<UseCase> getAllStickerItemsUseCaseProvider;
  
  private final Provider<StickerModelMapper> mapperProvider;
  
  public StickerDetailPresenterImpl_Factory(
      Provider<UseCase> getAllStickerItemsUseCaseProvider,
      Provider<StickerModelMapper> mapperProvider) {
    this.getAllStickerItemsUseCaseProvider = getAllStickerItemsUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }
  
  @Override
  public StickerDetailPresenterImpl get() {    return provideInstance(getAllStickerItemsUseCaseProvider, mapperProvider);  }
  
  public static StickerDetailPresenterImpl provideInstance(
      Provider<UseCase> getAllStickerItemsUseCaseProvider,
      Provider<StickerModelMapper> mapperProvider) {    return new StickerDetailPresenterImpl(getAllStickerItemsUseCaseProvider.get(), mapperProvider.get());  }
  
  public static StickerDetailPresenterImpl_Factory create(
      Provider<UseCase> getAllStickerItemsUseCaseProvider,
      Provider<StickerModelMapper> mapperProvider) {    return new StickerDetailPresenterImpl_Factory(getAllStickerItemsUseCaseProvider, mapperProvider);  }
  
  public static StickerDetailPresenterImpl newStickerDetailPresenterImpl(
      UseCase getAllStickerItemsUseCase,
      StickerModelMapper mapper) {    return new StickerDetailPresenterImpl(getAllStickerItemsUseCase, mapper);  }
}
