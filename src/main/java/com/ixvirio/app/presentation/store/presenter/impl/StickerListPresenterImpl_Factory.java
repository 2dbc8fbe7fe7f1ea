/*
 * Builds StickerListPresenterImpl instances for Dagger from three providers: the list use case,
 * the sticker repository and the model mapper. get() delegates to the static provideInstance,
 * which pulls one value from each provider and passes them to the constructor in that order.
 * create only wraps the providers in a new factory. newStickerListPresenterImpl builds a presenter
 * from values that are already resolved, with no providers involved.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerListPresenterImpl_Factory implements Factory<StickerListPresenterImpl> {
  private final Provider<UseCase> getStickerListUseCaseProvider;

  private final Provider<StoreStickerRepository> repositoryProvider;

  private final Provider<StickerModelMapper> mapperProvider;

  public StickerListPresenterImpl_Factory(Provider<UseCase> getStickerListUseCaseProvider,
      Provider<StoreStickerRepository> repositoryProvider,
      Provider<StickerModelMapper> mapperProvider) {
    this.getStickerListUseCaseProvider = getStickerListUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public StickerListPresenterImpl get() {
    // Nothing is cached here, so each get() call returns a new presenter. Whether its dependencies
    // are shared between presenters depends on how each provider is scoped.
    return provideInstance(getStickerListUseCaseProvider, repositoryProvider, mapperProvider);
  }

  public static StickerListPresenterImpl provideInstance(
      Provider<UseCase> getStickerListUseCaseProvider,
      Provider<StoreStickerRepository> repositoryProvider,
      Provider<StickerModelMapper> mapperProvider) {
    return new StickerListPresenterImpl(getStickerListUseCaseProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }

  public static StickerListPresenterImpl_Factory create(
      Provider<UseCase> getStickerListUseCaseProvider,
      Provider<StoreStickerRepository> repositoryProvider,
      Provider<StickerModelMapper> mapperProvider) {
    return new StickerListPresenterImpl_Factory(getStickerListUseCaseProvider, repositoryProvider, mapperProvider);
  }

  public static StickerListPresenterImpl newStickerListPresenterImpl(
      UseCase getStickerListUseCase, StoreStickerRepository repository,
      StickerModelMapper mapper) {
    return new StickerListPresenterImpl(getStickerListUseCase, repository, mapper);
  }
}
