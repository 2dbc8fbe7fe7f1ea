/*
 * Builds FaceCollectionPresenterImpl objects for the Dagger graph from four providers, one for
 * each constructor argument. get delegates to provideInstance, which asks each provider for a
 * value at call time, in constructor order, and passes the values to the constructor. Each call to
 * get therefore builds a new presenter. create wraps a set of providers in a factory.
 * newFaceCollectionPresenterImpl builds a presenter directly from values the caller already holds.
 */
package com.ixvirio.app.presentation.face.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FaceCollectionPresenterImpl_Factory implements Factory<FaceCollectionPresenterImpl> {
  // Providers are kept as they are and not read until get is called.
  private final Provider<UseCase> getFaceCollectionDataListProvider;

  private final Provider<UseCase> delFaceCollectionUseCaseProvider;

  private final Provider<FaceCollectionRepository> repositoryProvider;

  private final Provider<FaceModelMapper> mapperProvider;

  public FaceCollectionPresenterImpl_Factory(
      Provider<UseCase> getFaceCollectionDataListProvider,
      Provider<UseCase> delFaceCollectionUseCaseProvider,
      Provider<FaceCollectionRepository> repositoryProvider,
      Provider<FaceModelMapper> mapperProvider) {
    this.getFaceCollectionDataListProvider = getFaceCollectionDataListProvider;
    this.delFaceCollectionUseCaseProvider = delFaceCollectionUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FaceCollectionPresenterImpl get() {
    return provideInstance(
        getFaceCollectionDataListProvider,
        delFaceCollectionUseCaseProvider,
        repositoryProvider,
        mapperProvider);
  }

  // Each provider is read once per call, so whether presenters share use case, repository or
  // mapper objects depends only on what those providers return.
  public static FaceCollectionPresenterImpl provideInstance(
      Provider<UseCase> getFaceCollectionDataListProvider,
      Provider<UseCase> delFaceCollectionUseCaseProvider,
      Provider<FaceCollectionRepository> repositoryProvider,
      Provider<FaceModelMapper> mapperProvider) {
    return new FaceCollectionPresenterImpl(
        getFaceCollectionDataListProvider.get(),
        delFaceCollectionUseCaseProvider.get(),
        repositoryProvider.get(),
        mapperProvider.get());
  }

  // Only stores the providers; building this factory triggers no lookups.
  public static FaceCollectionPresenterImpl_Factory create(
      Provider<UseCase> getFaceCollectionDataListProvider,
      Provider<UseCase> delFaceCollectionUseCaseProvider,
      Provider<FaceCollectionRepository> repositoryProvider,
      Provider<FaceModelMapper> mapperProvider) {
    return new FaceCollectionPresenterImpl_Factory(
        getFaceCollectionDataListProvider,
        delFaceCollectionUseCaseProvider,
        repositoryProvider,
        mapperProvider);
  }

  // Skips providers entirely, for callers that already hold all four arguments.
  public static FaceCollectionPresenterImpl newFaceCollectionPresenterImpl(
      UseCase getFaceCollectionDataList,
      UseCase delFaceCollectionUseCase,
      FaceCollectionRepository repository,
      FaceModelMapper mapper) {
    return new FaceCollectionPresenterImpl(
        getFaceCollectionDataList,
        delFaceCollectionUseCase,
        repository,
        mapper);
  }
}
