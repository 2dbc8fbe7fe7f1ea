/*
 * Dagger factory that builds a new FaceCollectionPresenterImpl on each get call, taking both use
 * cases, the repository and the mapper from their providers at that moment. The constructor
 * asserts that every provider is non-null, which takes effect only when Java assertions are
 * enabled. create is a plain wrapper around the constructor.
 */
package com.ixvirio.app.chat.ui.face.presenter.impl;

import com.ixvirio.app.chat.ui.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCollectionPresenterImpl_Factory implements Factory<FaceCollectionPresenterImpl> {
  /**
   * Supplies the fetch use case; it is kept apart from the delete provider only by field and
   * argument position, because both have the type Provider<UseCase>.
   */
  private final Provider<UseCase> getFaceCollectionDataListProvider;
  private final Provider<UseCase> delFaceCollectionUseCaseProvider;
  private final Provider<FaceCollectionRepository> repositoryProvider;
  private final Provider<FaceModelMapper> mapperProvider;

  public FaceCollectionPresenterImpl_Factory(
      Provider<UseCase> getFaceCollectionDataListProvider, 
      Provider<UseCase> delFaceCollectionUseCaseProvider, 
      Provider<FaceCollectionRepository> repositoryProvider, 
      Provider<FaceModelMapper> mapperProvider) {  
    assert getFaceCollectionDataListProvider != null;
    this.getFaceCollectionDataListProvider = getFaceCollectionDataListProvider;
    assert delFaceCollectionUseCaseProvider != null;
    this.delFaceCollectionUseCaseProvider = delFaceCollectionUseCaseProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FaceCollectionPresenterImpl get() {  
    // Argument order matters here: the first UseCase fills the presenter's fetch slot and the
    // second its delete slot, and swapping them would still compile.
    return new FaceCollectionPresenterImpl(
        getFaceCollectionDataListProvider.get(), 
        delFaceCollectionUseCaseProvider.get(), 
        repositoryProvider.get(), 
        mapperProvider.get());
  }

  public static Factory<FaceCollectionPresenterImpl> create(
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
}
